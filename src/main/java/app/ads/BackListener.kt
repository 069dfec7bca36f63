/*
 * Dismisses its own dialog, then returns to the consent details dialog through the AlertManager.
 */
package app.ads

import android.app.Dialog
import android.view.View

class BackListener(val alertManager: AlertManager, val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        alertManager.showConsentDetailsDialog()
    }
}
