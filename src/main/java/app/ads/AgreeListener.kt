/*
 * Runs when Agree is tapped: stores non-personalized consent, dismisses the dialog, then requests
 * permissions with the start of the ads as what follows.
 */
package app.ads

import android.app.Dialog
import android.view.View

class AgreeListener(val alertManager: AlertManager, val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        alertManager.adsConsent.saveConsent("NON_PERSONALIZED")
        dialog.dismiss()
        alertManager.requestPermissions { alertManager.adsManager.initAds() }
    }
}
