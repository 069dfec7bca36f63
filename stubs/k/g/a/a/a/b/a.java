package k.g.a.a.a.b;

import android.widget.Toast;

/** Stand-in for the toast library's result: the Toast to show. */
public final class a {
    public final Toast a;

    public a(Toast toast) {
        a = toast;
    }
}
