package k.e.e.i2;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's activity tracker: the current activity and the listeners that follow it. */
public final class c {
    public interface a {
        void onPause(Activity activity);

        void onResume(Activity activity);
    }

    private static final c INSTANCE = new c();
    public Activity a;
    public final Map<String, a> b = new ConcurrentHashMap<>();

    public static c b() {
        return INSTANCE;
    }
}
