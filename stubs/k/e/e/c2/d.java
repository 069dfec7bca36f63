package k.e.e.c2;

import android.util.Log;

/** Stand-in for the ad SDK's logger: writes to Android's log, level 0 being verbose. */
public final class d {
    public enum a { API }

    public void a(a tag, String message, int level) {
        Log.println(Log.VERBOSE + level, tag.name(), message);
    }

    public void b(a tag, String message, Throwable error) {
        Log.e(tag.name(), message, error);
    }
}
