/*
 * Base for the Robolectric tests. Before each test it registers the raw sound with the shadow
 * media player and grants a fixed set of permissions. Its helpers start MainActivity with an
 * optional stored consent, pump the main looper until a condition holds, read the latest dialog
 * and its texts, and launch the local HTTP server on port 8765.
 */
package button.casa.bella.ciao.papel.sound;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import app.ads.AppData;

import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the app as Android does, with the sound known to the media player. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Granted to the shadow application before each test, so checks for these permissions pass
     * without a request.
     */
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.BLUETOOTH, Manifest.permission.READ_PHONE_STATE};
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void knowTheSound() {
        // The shadow player looks media info up by this data source; MediaInfo(400, 0) gives the
        // sound a 400 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.effect),
                new ShadowMediaPlayer.MediaInfo(400, 0));
        shadowOf(app).grantPermissions(PERMISSIONS);
    }

    /** Starts the app with the given consent stored, or none. */
    ActivityController<MainActivity> start(String consent) {
        // null leaves preferences untouched, so a fresh test reads the consent status "UNKNOWN".
        if (consent != null) {
            new AppData(app).saveConsent(consent);
        }
        // setup drives the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Up to 200 rounds of 25 ms, about 5 seconds: each round runs the main looper's due tasks,
     * where HTTP answers are posted, then checks done; the test fails if it never holds.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /**
     * The most recently created dialog, shown or dismissed; null when none was created.
     */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Starts the stand-in server of stubs/ unless it already runs. */
    static Process server() throws Exception {
        // inheritIO sends the server's output to the test console.
        Process server = new ProcessBuilder("python3", "stubs/server.py").inheritIO().start();
        // Tries port 8765 up to 100 times, 50 ms apart (about 5 seconds), and returns as soon as a
        // connection succeeds.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("localhost", 8765)) {
                return server;
            } catch (java.io.IOException notYet) {
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException("stub server did not start");
    }
}
