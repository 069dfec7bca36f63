/*
 * Checks MainActivity's screen and lifecycle against the ad SDK classes under k.e.e and the local
 * server. The tests press views, advance the main looper's clock to reach scheduled work, and read
 * the SDK's API log lines through ShadowLog to see which SDK calls happened. Each starts with
 * PERSONALIZED stored, so the ads are initialised at startup.
 */
package button.casa.bella.ciao.papel.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.AlertManager;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import k.e.e.m0;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppTest {
    @Test
    public void startShowsTheSoundButtonAndTheMenuInOrder() {
        MainActivity activity = start("PERSONALIZED").get();
        List<String> labels = new ArrayList<>();
        for (SpeedDialActionItem item : ((SpeedDialView) activity.findViewById(R.id.speedDial)).getActionItems()) {
            labels.add(item.getLabel(activity));
        }
        // Labels are compared as the resources spell them, DOWNLAOD included.
        assertEquals(List.of("SHARE THE APP", "SHARE THE SOUND", "DOWNLAOD SOUND", "OPEN LIBRARIES"), labels);
        activity.findViewById(R.id.play).performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void secondPressWithAnAdReadyShowsTheInterstitial() {
        MainActivity activity = start("PERSONALIZED").get();
        activity.findViewById(R.id.play).performClick();
        // The first press plays; this player is kept to show later that a new one replaces it.
        MediaPlayer player = activity.mediaPlayer;
        activity.findViewById(R.id.play).performClick();
        // With an interstitial ready, the second press stops the sound and shows a loading dialog.
        assertFalse(player.isPlaying());
        Dialog loading = dialog();
        assertTrue(loading.isShowing());
        // idle runs what is due now; 1000 ms more of looper time bring the interstitial, and 700
        // ms after that the loading dialog is gone and the player is rebuilt.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(ShadowLog.getLogsForTag("API").stream().anyMatch(log -> log.msg.equals("showInterstitial()")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertFalse(loading.isShowing());
        assertNotSame(player, activity.mediaPlayer);
    }

    @Test
    public void destroyBeforeTheInterstitialDropsItsSchedule() {
        ActivityController<MainActivity> controller = start("PERSONALIZED");
        controller.get().findViewById(R.id.play).performClick();
        controller.get().findViewById(R.id.play).performClick();
        // Destroying before the 1000 ms mark must cancel the pending show; 1700 ms covers the
        // whole schedule of the previous test.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        assertFalse(ShadowLog.getLogsForTag("API").stream().anyMatch(log -> log.msg.equals("showInterstitial()")));
    }

    @Test
    public void menuButtonOpensTheDrawer() {
        MainActivity activity = start("PERSONALIZED").get();
        activity.findViewById(R.id.menu).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer opens by animation: up to 100 frames of 16 ms, each advancing the clock and
        // letting computeScroll move the drawer, until it reports open.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void backClosesTheSpeedDialBeforeTheActivity() {
        MainActivity activity = start("PERSONALIZED").get();
        SpeedDialView speedDial = activity.findViewById(R.id.speedDial);
        speedDial.open();
        // The first back only closes the open speed dial; the second finishes the activity.
        activity.onBackPressed();
        assertFalse(speedDial.isOpen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheAdSdkAndThePlayer() {
        ActivityController<MainActivity> controller = start("PERSONALIZED");
        MainActivity activity = controller.get();
        activity.findViewById(R.id.play).performClick();
        MediaPlayer player = activity.mediaPlayer;
        // Pause and resume set the SDK's foreground flag k_3 to FALSE and TRUE; both the SDK's r
        // and the tracker's current activity must be this activity.
        controller.pause();
        assertEquals(Boolean.FALSE, m0.c.a.e_3.k_3);
        controller.resume();
        assertEquals(Boolean.TRUE, m0.c.a.e_3.k_3);
        assertSame(activity, m0.c.a.r);
        assertSame(activity, k.e.e.i2.c.b().a);
        controller.pause().stop();
        // Stopping the activity stops the sound.
        assertFalse(player.isPlaying());
        AlertManager alertManager = activity.alertManager;
        // Restart builds a new AlertManager and a new player.
        controller.restart();
        assertNotSame(alertManager, activity.alertManager);
        assertNotSame(player, activity.mediaPlayer);
        controller.pause().stop().destroy();
    }

    @Test
    public void appsOfTheAnswerShowInTheDrawer() throws Exception {
        Process server = server();
        // Points the apps request at the local server before start; cleared in finally so later
        // tests do not inherit it.
        System.setProperty("apps.url", "http://localhost:8765/");
        try {
            MainActivity activity = start("PERSONALIZED").get();
            LinearLayout apps = activity.findViewById(R.id.apps);
            // The server's answer holds two apps, one TextView each; tapping the second opens its
            // link in a VIEW intent.
            waitFor(() -> apps.getChildCount() == 2);
            assertEquals("Cuckoo Clock Button", ((TextView) apps.getChildAt(0)).getText().toString());
            apps.getChildAt(1).performClick();
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://apps.example/air-horn", view.getDataString());
        } finally {
            System.clearProperty("apps.url");
            server.destroy();
        }
    }
}
