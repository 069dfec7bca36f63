/*
 * Follows the consent flow from startup. A stored personalized consent starts the ads at once;
 * otherwise the address lookup, or its failure, picks the dialog, and each answer stores a consent
 * status and starts the ads. Whether ads started is read from the ad SDK's "init()" line captured
 * by ShadowLog.
 */
package button.casa.bella.ciao.papel.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;

import app.ads.AppData;
import app.ads.ConsentResultListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ConsentTest extends AppTest {
    private final AppData appData = new AppData(app);

    private static boolean adsStarted() {
        return ShadowLog.getLogsForTag("API").stream().anyMatch(log -> log.msg.equals("init()"));
    }

    /** Starts with the lookup down and waits for the dialog that the stored consent picks. */
    private MainActivity startOffline() throws Exception {
        // Unless the test starts the server, the lookup fails and the app falls back on stored
        // preferences; the dialog appears once the failure is posted to the main looper.
        MainActivity activity = start(null).get();
        waitFor(() -> dialog() != null);
        return activity;
    }

    private static Dialog answer(int button) {
        Dialog dialog = dialog();
        dialog.findViewById(button).performClick();
        // Every answer must dismiss its dialog; it is returned so a test can compare it with the
        // next latest dialog.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void storedPersonalizedConsentStartsAdsAtOnce() {
        start("PERSONALIZED");
        assertTrue(adsStarted());
        assertNull(dialog());
    }

    @Test
    public void lookupInsideTheEuAsksAbout16() throws Exception {
        // The server answers the lookup; the expected 16 question means its answer has in_eu true,
        // which selects showConsentDialog(1).
        Process server = server();
        try {
            startOffline();
            assertEquals("Are you 16+ ?", text(dialog(), R.id.title));
        } finally {
            server.destroy();
        }
    }

    @Test
    public void lookupOutsideTheEuAsksAbout13() {
        MainActivity activity = start("PERSONALIZED").get();
        // Feeds the listener directly: in_eu false selects showConsentDialog(0), the 13 question.
        new ConsentResultListener(activity.alertManager).onResponse("{\"country\": \"United States\", \"in_eu\": false}");
        assertEquals("Are you 13+ ?", text(dialog(), R.id.title));
    }

    @Test
    public void lookupDownDecidesFromTheStoredConsent() throws Exception {
        startOffline();
        assertEquals("Are you 13+ ?", text(dialog(), R.id.title));
        // commit writes at once, so the next start reads needsConsent false together with the
        // non-personalized status.
        appData.getPreferences().edit().putBoolean(appData.getConsentKey(), false).commit();
        appData.saveConsent("NON_PERSONALIZED");
        startOffline();
        // With the age question already answered, the fallback goes straight to the consent
        // details dialog.
        assertEquals("Yes, continue relevant ads", text(dialog(), R.id.positiveBtn));
    }

    @Test
    public void offlineAsksPermissionsThenStartsAds() {
        // With no active network the test expects no dialog at all, only the ads started.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start(null);
        assertTrue(adsStarted());
        assertNull(dialog());
    }

    @Test
    public void ageYesAfterTheLookupShowsTheDetailsWhoseYesStartsAds() throws Exception {
        startOffline();
        // Age Yes clears needsConsent and stores PERSONALIZED before the details dialog shows;
        // that dialog's Yes starts the ads.
        answer(R.id.positiveBtn);
        assertFalse(appData.needsConsent());
        assertEquals("PERSONALIZED", appData.consentStatus());
        answer(R.id.positiveBtn);
        assertTrue(adsStarted());
    }

    @Test
    public void ageYesOnStepZeroStartsAdsWithoutDetails() throws Exception {
        MainActivity activity = startOffline();
        // At step 0, age Yes starts the ads with no further dialog, so the latest dialog is still
        // the age one.
        activity.alertManager.showConsentDialog(0);
        Dialog age = answer(R.id.positiveBtn);
        assertSame(age, dialog());
        assertTrue(adsStarted());
    }

    @Test
    public void ageNoStoresNonPersonalizedAndStartsAds() throws Exception {
        startOffline();
        assertEquals("No, I'm under 13", text(dialog(), R.id.negativeBtn));
        answer(R.id.negativeBtn);
        // No keeps needsConsent true, stores NON_PERSONALIZED and still starts the ads.
        assertTrue(appData.needsConsent());
        assertEquals("NON_PERSONALIZED", appData.consentStatus());
        assertTrue(adsStarted());
    }

    @Test
    public void detailsNoOffersBackAndAgree() throws Exception {
        MainActivity activity = start("PERSONALIZED").get();
        // The consent view reopens the details dialog even with consent stored; its No leads to
        // Back, Back returns to the details, and No there offers Agree.
        activity.findViewById(R.id.consent).performClick();
        answer(R.id.negativeBtn);
        assertEquals("Back", text(dialog(), R.id.negativeBtn));
        answer(R.id.negativeBtn);
        assertEquals("Yes, continue relevant ads", text(dialog(), R.id.positiveBtn));
        answer(R.id.negativeBtn);
        assertEquals("Agree", text(dialog(), R.id.positiveBtn));
        // Clears the startup's init() line so the check below sees only the one Agree causes.
        ShadowLog.clear();
        answer(R.id.positiveBtn);
        assertEquals("NON_PERSONALIZED", appData.consentStatus());
        assertTrue(adsStarted());
    }
}
