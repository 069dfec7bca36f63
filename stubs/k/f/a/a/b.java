package k.f.a.a;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Stand-in for the toast library's drawable helper: a rounded background of a fill and a frame colour. */
public final class b {
    public static Drawable q(int fill, int frame) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setStroke(2, frame);
        drawable.setCornerRadius(24);
        return drawable;
    }
}
