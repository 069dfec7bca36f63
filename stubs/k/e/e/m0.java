package k.e.e;

import android.app.Activity;

import k.e.e.c2.d;

/**
 * Stand-in for the ad SDK (the consent text names IronSource), with no network: an interstitial
 * or a rewarded video is ready once loaded after init; showing one logs it, uses it up and reports
 * back to the listener.
 */
public final class m0 {
    public static final class c {
        public static final m0 a = new m0();
    }

    public interface Listener {
        void onInterstitialClosed();

        void onRewarded();
    }

    public final d f = new d();
    public Activity r;
    public m_2 e_3;
    private Listener listener;
    private boolean interstitialReady;
    private boolean rewardedReady;

    public void init(Activity activity, Listener listener) {
        f.a(d.a.API, "init()", 1);
        r = activity;
        this.listener = listener;
        if (e_3 == null) {
            e_3 = new m_2();
        }
    }

    public void loadInterstitial() {
        interstitialReady = listener != null;
    }

    public void loadRewardedVideo() {
        rewardedReady = listener != null;
    }

    public boolean isInterstitialReady() {
        return interstitialReady;
    }

    public void showInterstitial() {
        if (interstitialReady) {
            interstitialReady = false;
            f.a(d.a.API, "showInterstitial()", 1);
            listener.onInterstitialClosed();
        }
    }

    public void showRewardedVideo() {
        if (rewardedReady) {
            rewardedReady = false;
            f.a(d.a.API, "showRewardedVideo()", 1);
            listener.onRewarded();
        }
    }
}
