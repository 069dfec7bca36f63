package app.ads

import button.casa.bella.ciao.papel.sound.MainActivity

import k.e.e.m0

/**
 * Starts the ad SDK and shows its interstitial and rewarded video for the activity.
 */
class AdsManager(mainActivity: MainActivity) : m0.Listener {
    @JvmField var activity: MainActivity = mainActivity

    fun initAds() {
        m0.c.a.init(activity, this)
        m0.c.a.loadInterstitial()
        m0.c.a.loadRewardedVideo()
    }

    fun isAdReady(): Boolean = m0.c.a.isInterstitialReady()

    fun showInterstitial() {
        m0.c.a.showInterstitial()
    }

    fun showRewardedVideo() {
        m0.c.a.showRewardedVideo()
    }

    override fun onInterstitialClosed() {
        m0.c.a.loadInterstitial()
    }

    /**
     * The feature the reward dialog asked for runs only once the reward is granted.
     */
    override fun onRewarded() {
        activity.featureFunction.invoke()
        activity.recreateMediaPlayer()
        m0.c.a.loadRewardedVideo()
    }
}
