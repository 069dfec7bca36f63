/*
 * Drives each speed-dial entry: sharing the app, sharing and downloading the sound behind the
 * reward dialog, and the libraries dialog. PERSONALIZED is stored so the ads start at launch, and
 * m0 marks the rewarded video ready once it is loaded after init. CONTINUE then reaches onRewarded
 * at once, which runs the chosen feature.
 */
package button.casa.bella.ciao.papel.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {
    private MainActivity activity;

    /**
     * Each call starts a new activity, opens the speed dial, taps the entry's button and runs what
     * the tap posted.
     */
    private void choose(int id) {
        activity = start("PERSONALIZED").get();
        ((SpeedDialView) activity.findViewById(R.id.speedDial)).open();
        ((FabWithLabelView) activity.findViewById(id)).getFab().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses a reward item and answers CONTINUE: the rewarded video plays and runs the feature. */
    private void chooseWithReward(int id) {
        choose(id);
        Dialog dialog = dialog();
        // Reward entries first show the Free Feature dialog; its positive button is CONTINUE,
        // which plays the rewarded video.
        assertEquals("Free Feature", text(dialog, R.id.title));
        dialog.findViewById(R.id.positiveBtn).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Sharing goes through a chooser; the intent wrapped inside it is returned.
     */
    private Intent shared() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareTheAppSharesTheStoreLink() {
        choose(R.id.fab_shared);
        // The shared text ends in the details link for the app's own package.
        assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=button.casa.bella.ciao.papel.sound"));
    }

    @Test
    public void shareTheSoundAfterTheRewardSharesTheCachedCopy() {
        chooseWithReward(R.id.fab_share_sound);
        Uri uri = shared().getParcelableExtra(Intent.EXTRA_STREAM);
        // The sound is shared as a content URI under the app's provider authority, and the cached
        // copy it points at must hold data.
        assertEquals("button.casa.bella.ciao.papel.sound.provide", uri.getAuthority());
        assertTrue(new File(activity.getCacheDir(), "bella_ciao_sound_button").length() > 0);
    }

    @Test
    public void cancelClosesTheRewardDialogAndRebuildsThePlayer() {
        choose(R.id.fab_share_sound);
        MediaPlayer player = activity.mediaPlayer;
        // CANCEL only closes the dialog and rebuilds the player; no share is started.
        dialog().findViewById(R.id.negativeBtn).performClick();
        assertFalse(dialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotSame(player, activity.mediaPlayer);
    }

    @Test
    public void downloadWithPermissionSavesTheSound() {
        // With the permission already granted, the grant path writes the sound to Music under the
        // app name.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chooseWithReward(R.id.fab_save);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Bella Ciao Sound Button");
        assertTrue(saved.length() > 0);
        assertEquals("Sound saved in Music", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadWithoutPermissionWarns() {
        chooseWithReward(R.id.fab_save);
        // Without it, Dexter starts its own activity to ask; the test builds that activity from
        // the intent and answers with a denial.
        Intent request = shadowOf(app).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Storage permission is needed to save the sound", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openLibrariesShowsTheLibraries() {
        choose(R.id.fab_readme);
        Dialog dialog = dialog();
        assertTrue(dialog.isShowing());
        // The first child of the dialog's custom view is a TextView listing the libraries,
        // Retrofit among them.
        TextView libraries = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        assertTrue(libraries.getText().toString().contains("Retrofit"));
    }
}
