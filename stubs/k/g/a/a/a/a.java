/*
 * Builds but never shows the Toast; its view is the icon, then white text, in a tinted row.
 */
package k.g.a.a.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/** Stand-in for the toast library: a Toast showing the text beside an icon, on a coloured background. */
public final class a {
    public static final int f = 0xFF2E7D32;
    public static final int g = 0xFFE65100;

    public static k.g.a.a.a.b.a a(Context context, String text, Drawable icon, Drawable background, int tint, int duration) {
        LinearLayout layout = new LinearLayout(context);
        layout.setBackground(background);
        layout.setBackgroundTintList(ColorStateList.valueOf(tint));
        ImageView image = new ImageView(context);
        image.setImageDrawable(icon);
        layout.addView(image);
        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        layout.addView(message);
        Toast toast = Toast.makeText(context, text, duration);
        toast.setView(layout);
        return new k.g.a.a.a.b.a(toast);
    }
}
