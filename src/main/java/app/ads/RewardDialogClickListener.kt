package app.ads

import android.app.Dialog
import android.view.View

/**
 * The reward dialog's buttons: kind 0 is CONTINUE, 1 is CANCEL.
 */
class RewardDialogClickListener(val kind: Int, val alertManager: AlertManager, val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        if (kind == 0) {
            alertManager.adsManager.showRewardedVideo()
        } else {
            // The menu tap stopped the sound, so the player is rebuilt.
            alertManager.mainActivity.recreateMediaPlayer()
        }
    }
}
