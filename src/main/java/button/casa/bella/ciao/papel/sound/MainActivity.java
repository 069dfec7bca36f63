/*
 * Runs a one-screen sound button that plays the bundled R.raw.effect and, while
 * adsManager.isAdReady() is true, sometimes stops the sound and shows a loading dialog instead.
 * The constructor builds menuItems. onCreate then creates AppData, AdsManager and AlertManager and
 * calls recreateMediaPlayer, which also creates the Rest client. After that it starts the
 * asynchronous apps request and fills the speed-dial menu from menuItems. Each menu entry carries
 * an action bound to this activity that shares the app, shares or saves the sound, or shows the
 * libraries text. onStart, onStop, onPause, onResume and onDestroy each throw if adsManager is
 * unset.
 */
package button.casa.bella.ciao.papel.sound;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.karumi.dexter.Dexter;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;
import app.ads.AlertManager;
import app.ads.AppData;
import app.ads.AppsCallback;
import app.ads.MenuItemClickListener;
import app.ads.MenuUtils;
import app.ads.MenuUtils.MenuItem;
import app.ads.AlertManager.NoopErrorListener;
import app.ads.PermissionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import k.e.e.c2.d;
import k.e.e.m0;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class MainActivity extends AppCompatActivity {

    public static final int UNUSED_CODE = 0;
    /**
     * Raw map from a boxed view id to the View found for it; findCachedView creates it on first
     * use.
     */
    public HashMap viewCache;
    /**
     * The single player for R.raw.effect; recreateMediaPlayer replaces it, onStop and stopSound
     * stop it, and onDestroy releases it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Counts playUapo presses made while an ad was ready; presses made when none was ready are
     * taken back off, so only ready presses move toward the dialog thresholds.
     */
    public int playCount;
    /**
     * Assigned inside recreateMediaPlayer rather than directly in onCreate.
     */
    public Rest rest;
    public AdsManager adsManager;
    /**
     * Built once in the constructor, so it exists before onCreate turns each entry into a
     * speed-dial action.
     */
    public List<MenuItem> menuItems;
    /**
     * getFeatureFunction throws while this is still null.
     */
    public Function0<Unit> featureFunction;
    public AlertManager alertManager;
    public AppData appData;

    /**
     * Opens the drawer from the start edge with animation, using the same cached View on repeated
     * taps.
     */
    public final void abrirMenuDesplegable(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        DrawerLayout drawerLayout = (DrawerLayout) findCachedView(R.id.drawer_layout);
        // A missing drawer at the start edge fails loudly instead of silently ignoring the tap.
        drawerLayout.openDrawer(Gravity.START, true);
    }

    @Override
    public void onBackPressed() {
        SpeedDialView speedDialView = (SpeedDialView) findCachedView(R.id.speedDial);
        Intrinsics.checkNotNullExpressionValue(speedDialView, "speedDial");
        // Back first closes an open speed-dial menu; the activity's normal back handling runs only
        // when the menu is already closed.
        if (speedDialView.isOpen()) {
            speedDialView.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Setting the same flag as both value and mask turns full-screen on without touching other
        // window flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //initialise appData and ads
        appData = new AppData(this);
        // AdsManager must exist before the lifecycle callbacks run, since each of them throws when
        // it is unset.
        adsManager = new AdsManager(this);

        //Initialise other classes
        alertManager = new AlertManager(this, appData);
        // Must come before the request below because this call is what assigns rest; if the Rest
        // constructor failed, rest stays null and checkNotNull throws.
        recreateMediaPlayer();
        Intrinsics.checkNotNull(rest);
        // Retrofit runs the request on a background thread, so menu setup below does not wait;
        // AppsCallback gets this activity to handle the result later.
        rest.getApps().enqueue(new AppsCallback(this));

        SpeedDialView speedDialView = (SpeedDialView) findCachedView(R.id.speedDial);
        Intrinsics.checkNotNullExpressionValue(speedDialView, "speedDial");
        // The open and closed colors are the same, so the main button keeps one color when the
        // menu opens.
        speedDialView.setMainFabClosedBackgroundColor(getResources().getColor(R.color.butMenu));
        speedDialView.setMainFabOpenedBackgroundColor(getResources().getColor(R.color.butMenu));

        //initialise menu items
        Iterator menuItemIterator = menuItems.iterator();
        while (menuItemIterator.hasNext()) {
            MenuItem item = (MenuItem) menuItemIterator.next();
            String title = item.title;
            int iconRes = item.iconRes;
            int idRes = item.idRes;
            // The action item is keyed by the entry's view id (for example R.id.fab_shared), with
            // the entry's icon, title as label, black label text on white and the inner-button
            // color.
            SpeedDialActionItem.Builder builder = new SpeedDialActionItem.Builder(idRes, iconRes);
            builder.setFabSize(FloatingActionButton.SIZE_NORMAL);
            builder.setLabel(title);
            builder.setLabelColor(Color.BLACK);
            builder.setFabBackgroundColor(getResources().getColor(R.color.butMenuInside));
            builder.setLabelBackgroundColor(Color.WHITE);
            // Inserting at the current count appends, so each action takes the next index and the
            // dial keeps menuItems order.
            speedDialView.addActionItem(builder.create(), speedDialView.getActionItems().size(), true);
        }
        // One listener, built around this activity, receives every action selection.
        speedDialView.setOnActionSelectedListener(new MenuItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaPlayer mediaPlayer2 = mediaPlayer;
        // The player is stopped and then released, since it is not played again after destruction.
        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
            mediaPlayer2.release();
        }
        AdsManager adsManager2 = adsManager;
        // If adsManager is null, the uninitialized-property exception is thrown after the player
        // has already been released.
        if (adsManager2 != null) {
            Objects.requireNonNull(adsManager2);
            System.out.println("Me destruyo");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adsManager");
        throw null;
    }

    @Override
    public void onPause() {
        super.onPause();
        AdsManager adsManager2 = adsManager;
        if (adsManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
        // Uses the activity stored in adsManager rather than this.
        MainActivity activity = adsManager2.activity;
        m0 sdk = m0.c.a;
        Objects.requireNonNull(sdk);
        d.a tag = d.a.API;
        // Any Throwable in this block is passed to sdk.f.b with the tag and "onPause()" instead of
        // escaping the lifecycle callback.
        try {
            sdk.f.a(tag, "onPause()", 1);
            k.e.e.i2.c lifecycleTracker = k.e.e.i2.c.b();
            Objects.requireNonNull(lifecycleTracker);
            // With no stored activity the listeners are skipped, but the flag below is still
            // cleared.
            if (activity != null) {
                for (k.e.e.i2.c.a listener : lifecycleTracker.b.values()) {
                    listener.onPause(activity);
                }
            }
            k.e.e.m_2 lifecycleState = sdk.e_3;
            // k_3 is set to FALSE here and to TRUE in onResume; it is left alone while e_3 is
            // null.
            if (lifecycleState != null) {
                lifecycleState.k_3 = Boolean.FALSE;
            }
        } catch (Throwable throwable) {
            sdk.f.b(tag, "onPause()", throwable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdsManager adsManager2 = adsManager;
        if (adsManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
        MainActivity activity = adsManager2.activity;
        m0 sdk = m0.c.a;
        Objects.requireNonNull(sdk);
        d.a tag = d.a.API;
        try {
            // Unlike onPause, the activity is also stored on sdk.r and in lifecycleTracker.a
            // before the listeners are called, and each listener receives that stored value.
            sdk.r = activity;
            sdk.f.a(tag, "onResume()", 1);
            k.e.e.i2.c lifecycleTracker = k.e.e.i2.c.b();
            Objects.requireNonNull(lifecycleTracker);
            if (activity != null) {
                lifecycleTracker.a = activity;
                for (k.e.e.i2.c.a listener : lifecycleTracker.b.values()) {
                    listener.onResume(lifecycleTracker.a);
                }
            }
            k.e.e.m_2 lifecycleState = sdk.e_3;
            if (lifecycleState != null) {
                lifecycleState.k_3 = Boolean.TRUE;
            }
        } catch (Throwable throwable) {
            sdk.f.b(tag, "onResume()", throwable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AdsManager adsManager2 = adsManager;
        if (adsManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
        // Like onStop, this only checks that adsManager is set and throws otherwise; nothing else
        // is done with it.
        Objects.requireNonNull(adsManager2);
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaPlayer mediaPlayer2 = mediaPlayer;
        if (mediaPlayer2 != null) {
            // Playback stops when the activity is no longer visible; onRestart later replaces this
            // stopped player with a new one.
            mediaPlayer2.stop();
        }
        AdsManager adsManager2 = adsManager;
        if (adsManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
        Objects.requireNonNull(adsManager2);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Repeats onCreate's setup of appData, alertManager, the player and rest, but does not
        // rebuild adsManager or send the apps request again.
        appData = new AppData(this);
        //initialise other classes
        alertManager = new AlertManager(this, appData);
        recreateMediaPlayer();
    }

    /**
     * Calls findViewById once per id and keeps the result. A null result is stored too, but get
     * returns null for it, so a missing view is looked up again on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        Integer valueOf = Integer.valueOf(id);
        View view = (View) viewCache.get(valueOf);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(valueOf, view);
        }
        return view;
    }

    /**
     * Handles a sound-button press. With an ad ready on every press: press 1 plays, press 2 stops
     * the sound and shows the loading dialog, press 3 plays, and from press 4 on each press has a
     * 1-in-8 chance of the dialog and otherwise plays.
     */
    public final void playUapo(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Counted first; the else branch below subtracts it again when no ad is ready.
        playCount++;
        AdsManager adsManager2 = adsManager;
        if (adsManager2 != null) {
            if (adsManager2.isAdReady()) {
                // On the second play, and at random after the third, stop the sound and show the dialog instead
                int count = playCount;
                // Only exactly 2 triggers the fixed dialog, so press 3 always falls through to
                // playback.
                if (count == 2) {
                    stopSound();
                    AlertManager alertManager2 = alertManager;
                    if (alertManager2 != null) {
                        alertManager2.showLoadingDialog();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("alertManager");
                        throw null;
                    }
                } else if (count > 3) {
                    // Shuffling 1..8 and testing whether the last element is 4 gives a 1-in-8
                    // chance, because each of the eight numbers is equally likely to end up last.
                    IntRange range = new IntRange(1, 8);
                    Intrinsics.checkNotNullParameter(range, "$this$shuffled");
                    List shuffled = CollectionsKt.toMutableList(range);
                    Collections.shuffle(shuffled);
                    Intrinsics.checkNotNullParameter(shuffled, "$this$last");
                    if (shuffled.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    } else if (((Number) shuffled.get(shuffled.size() - 1)).intValue() == 4) {
                        stopSound();
                        AlertManager alertManager3 = alertManager;
                        if (alertManager3 != null) {
                            alertManager3.showLoadingDialog();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("alertManager");
                            throw null;
                        }
                    }
                }
            } else {
                // For example, if no ad is ready on the second press, playCount drops from 2 back
                // to 1, so the dialog waits for the next press made while one is ready.
                playCount--;
            }
            MediaPlayer mediaPlayer2 = mediaPlayer;
            if (mediaPlayer2 != null) {
                // A press during playback rewinds to the start, so the sound restarts instead of
                // the press being ignored.
                if (mediaPlayer2.isPlaying()) {
                    mediaPlayer2.seekTo(0);
                }
                mediaPlayer2.start();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
    }

    /**
     * Throws Kotlin's uninitialized-property exception rather than returning null when
     * alertManager has not been built.
     */
    public final AlertManager getAlertManager() {
        AlertManager alertManager2 = alertManager;
        if (alertManager2 != null) {
            return alertManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("alertManager");
        throw null;
    }

    /**
     * Throws the same uninitialized-property exception while featureFunction is null.
     */
    public final Function0<Unit> getFeatureFunction() {
        Function0<Unit> function = featureFunction;
        if (function != null) {
            return function;
        }
        Intrinsics.throwUninitializedPropertyAccessException("featureFunction");
        throw null;
    }

    /**
     * Replaces both the Rest client and the player, and swallows any exception so that onCreate
     * and onRestart carry on.
     */
    public final void recreateMediaPlayer() {
        try {
            // A fresh client is built on each call; if the constructor throws, the outer catch
            // leaves rest as it was.
            rest = new Rest();
            try {
                MediaPlayer mediaPlayer2 = mediaPlayer;
                // On the first call there is no player yet, and the NullPointerException from
                // checkNotNull is caught below.
                Intrinsics.checkNotNull(mediaPlayer2);
                mediaPlayer2.release();
            } catch (NullPointerException unused) {
            } finally {
                // The finally block replaces the field even if release throws something other than
                // a NullPointerException.
                mediaPlayer = null;
                // MediaPlayer.create returns null when the resource cannot be prepared;
                // checkNotNull then throws into the outer catch and mediaPlayer stays null, and
                // the other methods check for null before using it.
                mediaPlayer = MediaPlayer.create(this, R.raw.effect);
            }
            MediaPlayer mediaPlayer3 = mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer3);
            mediaPlayer3.getDuration();
        } catch (Exception unused2) {
        }
    }

    /**
     * Called before the loading dialog is shown, so the sound does not keep playing under it.
     */
    public final void stopSound() {
        MediaPlayer mediaPlayer2 = mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
        }
    }

    /**
     * Kotlin function-reference object with arity 0 and this activity as receiver; the constructor
     * gives it to the libraries menu entry.
     */
    public final class ReadmeLibraryAction extends FunctionReferenceImpl implements Function0 {
        public ReadmeLibraryAction(MainActivity mainActivity) {
            super(0, mainActivity, MainActivity.class, "readmeLibrary", "readmeLibrary()V", 0);
        }

        @Override
        public Unit invoke() {
            // Reads alertManager directly from the receiver's field, so invoking this before
            // onCreate has run throws.
            AlertManager alertManager2 = ((MainActivity) this.receiver).alertManager;
            if (alertManager2 != null) {
                TextView textView = new TextView(alertManager2.activity);
                // Padding is dpToPx of 10 on the left and right and of 8 on the top and bottom,
                // each converted for this activity.
                textView.setPadding(MenuUtils.dpToPx(10, alertManager2.activity), MenuUtils.dpToPx(8, alertManager2.activity),
                        MenuUtils.dpToPx(10, alertManager2.activity), MenuUtils.dpToPx(8, alertManager2.activity));
                textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                // LinkMovementMethod makes links in the HTML text respond to taps instead of only
                // being drawn.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(Html.fromHtml(alertManager2.activity.getString(R.string.libraries)));
                textView.setBackgroundColor(Color.WHITE);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setClickable(true);
                textView.setLinksClickable(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(alertManager2.activity);
                builder.setView(textView);
                // show() both builds and displays the dialog; the window must then exist, and
                // clearing its background leaves only the white TextView visible.
                AlertDialog dialog = builder.show();
                Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("alertManager");
            throw null;
        }
    }

    /**
     * Function reference for the save menu entry; invoking it only starts the permission request.
     */
    public final class SaveSoundAction extends FunctionReferenceImpl implements Function0 {
        public SaveSoundAction(MainActivity mainActivity) {
            super(0, mainActivity, MainActivity.class, "saveSound", "saveSound()V", 0);
        }

        @Override
        public Unit invoke() {
            // The receiver is the activity passed to the constructor.
            MainActivity mainActivity = (MainActivity) this.receiver;
            // Asks for storage write permission through Dexter. The outcome is handled by
            // PermissionListener, and request errors by AlertManager.NoopErrorListener.
            Dexter.withActivity(mainActivity)
                    .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .withListener(new PermissionListener(mainActivity))
                    .withErrorListener(NoopErrorListener.INSTANCE)
                    .check();
            return Unit.INSTANCE;
        }
    }

    /**
     * Function reference for the share-app entry, bound to this activity.
     */
    public final class ShareAppAction extends FunctionReferenceImpl implements Function0 {
        public ShareAppAction(MainActivity mainActivity) {
            super(0, mainActivity, MainActivity.class, "shareApp", "shareApp()V", 0);
        }

        @Override
        public Unit invoke() {
            MainActivity mainActivity = (MainActivity) this.receiver;
            Objects.requireNonNull(mainActivity);
            // A plain-text send intent carries the app name and a store link built from this
            // package name, offered through a chooser titled "Share app".
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            StringBuilder text = new StringBuilder("Download the ");
            text.append(mainActivity.getString(R.string.app_name));
            text.append(" in Google run Apps. https://run.google.com/store/apps/details?id=");
            text.append(mainActivity.getPackageName());
            intent.putExtra("android.intent.extra.TEXT", text.toString());
            mainActivity.startActivity(Intent.createChooser(intent, "Share app"));

            return Unit.INSTANCE;
        }
    }

    /**
     * Copies the bundled sound into the cache directory and shares it as audio through a
     * FileProvider content URI.
     */
    public final class ShareSoundAction extends FunctionReferenceImpl implements Function0 {
        public ShareSoundAction(MainActivity mainActivity) {
            super(0, mainActivity, MainActivity.class, "shareSound", "shareSound()V", 0);
        }

        @Override
        public Unit invoke() {
            try {
                MainActivity mainActivity = (MainActivity) this.receiver;
                String string = mainActivity.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string, "this.getString(R.string.app_name)");
                // The file name is the app name with spaces turned into underscores and then
                // lower-cased, for example "Casa Bella" becomes "casa_bella"; no extension is
                // added.
                String replaced = StringsKt.replace(string, " ", "_", false);
                String lowerCase = replaced.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
                File file = new File(mainActivity.getCacheDir(), lowerCase);
                // FileOutputStream truncates any existing file of that name, so each share
                // rewrites the copy.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                InputStream openRawResource = mainActivity.getResources().openRawResource(R.raw.effect);
                Intrinsics.checkNotNullExpressionValue(openRawResource, "this.resources.openRawResource(R.raw.effect)");
                // If copying throws an IOException, the share below still runs with whatever bytes
                // were written.
                try {
                    int read;
                    byte[] buffer = new byte[1024];
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    while ((read = openRawResource.read(buffer, 0, 1024)) != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    }
                    openRawResource.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException unused) {
                }

                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("audio/mp3");
                // NEW_TASK is set, then the read grant is added alongside it rather than replacing
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The authority must be the package name plus ".provide" and match a FileProvider
                // declared for the app, and the file must sit under a path that provider exposes;
                // otherwise getUriForFile throws IllegalArgumentException.
                Uri uriForFile = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".provide", file);
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                // Lets the receiving app read the content URI even though the file lives in
                // private cache storage.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mainActivity.startActivity(Intent.createChooser(intent, "Share sound"));
                return Unit.INSTANCE;
            } catch (Throwable thrown) {
                // Any Throwable, including a checked FileNotFoundException from opening the output
                // file, propagates unwrapped.
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Because of erasure, the cast to T is not checked at runtime, so the original checked
            // exception propagates unwrapped and invoke() needs no throws clause.
            throw (T) thrown;
        }
    }

    /**
     * Runs before onCreate, so the four entries are ready when the dial is filled; each gets a
     * label, icon, view id, a boolean flag and its bound action.
     */
    public MainActivity() {

        //Create menu items to show in speed dial view
        menuItems = CollectionsKt.listOf(
                new MenuItem("SHARE THE APP", R.drawable.shared, R.id.fab_shared, false, new ShareAppAction(this)),
                new MenuItem("SHARE THE SOUND", R.drawable.share_sound, R.id.fab_share_sound, true, new ShareSoundAction(this)),
                new MenuItem("DOWNLAOD SOUND", R.drawable.download, R.id.fab_save, true, new SaveSoundAction(this)),
                new MenuItem("OPEN LIBRARIES", R.drawable.book, R.id.fab_readme, false, new ReadmeLibraryAction(this )));
    }

    /**
     * Shows alertManager's consent details dialog, and throws if alertManager is unset.
     */
    public final void consentTocoOus(View v) {
        Intrinsics.checkNotNullParameter(v, "V");
        AlertManager alertManager2 = alertManager;
        if (alertManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertManager");
            throw null;
        }
        alertManager2.showConsentDetailsDialog();
    }

}
