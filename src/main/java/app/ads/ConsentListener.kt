package app.ads

/**
 * Runs after the permission request and starts the ads.
 */
class ConsentListener(val kind: Int, val alertManager: AlertManager) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        alertManager.adsManager.initAds()
    }
}
