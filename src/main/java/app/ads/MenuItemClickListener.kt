/*
 * Handles taps on speed-dial actions in MainActivity: the tapped action is matched to an entry of
 * menuItems, its action is saved as featureFunction, and any playing sound is stopped. Features
 * marked needsReward first show a dialog whose buttons hand off to RewardDialogClickListener with
 * the AlertManager; other features run at once and the media player is recreated.
 */
package app.ads

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView

import button.casa.bella.ciao.papel.sound.MainActivity
import button.casa.bella.ciao.papel.sound.R

class MenuItemClickListener(val mainActivity: MainActivity) : SpeedDialView.OnActionSelectedListener {
    override fun onActionSelected(actionItem: SpeedDialActionItem): Boolean {

        // Falls back to the first item when no idRes matches, so menuItems must not be empty; with
        // several matches the loop keeps the last one.
        var menuItem = mainActivity.menuItems[0]
        for (item in mainActivity.menuItems){
            if (item.idRes == actionItem.id){
                menuItem = item
            }
        }
        // Stored on MainActivity rather than called here, so it is already set when the reward
        // dialog delays the feature.
        mainActivity.featureFunction = menuItem.action as () -> Unit
        mainActivity.stopSound()
        if (menuItem.needsReward){
            // Ask before showing a reward video for this feature
            val alertManager = mainActivity.alertManager
            val burl = Dialog(alertManager.activity, R.style.PopTheme)
            burl.requestWindowFeature(Window.FEATURE_NO_TITLE)
            burl.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            burl.setCancelable(false)
            burl.setContentView(R.layout.dialoglayout)
            val cTitle = burl.findViewById<View>(R.id.title) as TextView
            val cMess = burl.findViewById<View>(R.id.message) as TextView
            val cImg = burl.findViewById<View>(R.id.icon) as ImageView
            val cNo = burl.findViewById<View>(R.id.negativeBtn) as Button
            val cYes = burl.findViewById<View>(R.id.positiveBtn) as Button
            cImg.setImageResource(R.drawable.reward)
            cTitle.text = "Free Feature"
            cMess.text = "Watching a reward video is needed for using\u00A0this functionality free"
            cNo.text = "CANCEL"
            cYes.text = "CONTINUE"
            // Code 0 marks CONTINUE and 1 marks CANCEL; both listeners receive the same dialog and
            // AlertManager.
            cYes.setOnClickListener(RewardDialogClickListener(0, alertManager, burl))
            cNo.setOnClickListener(RewardDialogClickListener(1, alertManager, burl))
            burl.show()
        }else{
            mainActivity.featureFunction.invoke()
            mainActivity.recreateMediaPlayer()
        }
        // Returning false lets SpeedDialView close its menu after the selection, in both branches.
        return false
    }
}
