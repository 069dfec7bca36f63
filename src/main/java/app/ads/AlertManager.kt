/*
 * Drives the ad consent flow and the blocking dialogs around ads for MainActivity. Construction
 * reads stored consent from AppData: a PERSONALIZED status starts the AdsManager at once, a
 * connected device hands off to a ConsentResultListener, and an offline one goes through
 * requestPermissions with a ConsentListener. The consent dialogs write the user's choice back into
 * AppData and end by requesting permissions and then calling initAds. showLoadingDialog covers the
 * screen while an interstitial is shown, and the two toast helpers give success and warning
 * feedback.
 */
package app.ads

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import button.casa.bella.ciao.papel.sound.MainActivity
import button.casa.bella.ciao.papel.sound.R

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The Activity passed in must be a MainActivity, or the cast in mainActivity throws while the
 * object is being built.
 */
class AlertManager(context: Activity, anuncios: AppData) {
    /**
     * Wait-then-show job of showLoadingDialog; any earlier one is cancelled before a new loading
     * dialog stores its own here.
     */
    var interstitialJob: Job? = null
    @JvmField var activity: Activity = context
    /**
     * Non-null only while the loading dialog is on screen; showLoadingDialog treats null as
     * permission to open a new one.
     */
    var loadingDialog: AlertDialog? = null
    var adsConsent: AppData = anuncios
    var mainActivity: MainActivity = activity as MainActivity
    /**
     * Assigned in init, which runs after the property initializers above, so mainActivity is
     * already set when it is read.
     */
    var adsManager: AdsManager
    fun showLoadingDialog() {
        var fullSizeImage = ImageView(mainActivity)
        fullSizeImage.setImageResource(R.drawable.load)
        val builder: AlertDialog.Builder = AlertDialog.Builder(mainActivity)
        builder.setView(fullSizeImage)
        // A call while the dialog is still shown does nothing beyond building the unused image and
        // builder.
        if (loadingDialog == null) {
            loadingDialog = builder.show()
            // Not cancelable, so the back key can't remove it; only the delayed job below closes
            // it.
            loadingDialog!!.setCancelable(false)
            loadingDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // The image gets its layout params when show() adds it to the dialog, so they are read
            // only afterwards.
            val params = fullSizeImage.layoutParams
            val metrics = DisplayMetrics()
            mainActivity.windowManager.defaultDisplay.getMetrics(metrics)
            // 200 dp is converted to pixels with the display density: on a screen with density 2.0
            // this is 400 px.
            params.height = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, metrics)).toInt()
            interstitialJob?.cancel()
            // Show the interstitial after a short wait, then close the loading dialog
            interstitialJob = mainActivity.lifecycleScope.launch(Dispatchers.Main) {
                // Total time on screen is about 1000 ms before the interstitial plus 700 ms before
                // dismissal.
                delay(1000)
                adsManager.showInterstitial()
                // This is a separate job of the activity, not a child of interstitialJob. Cancelling
                // interstitialJob after the interstitial has been shown doesn't stop the
                // dismissal; destroying the activity does.
                mainActivity.lifecycleScope.launch(Dispatchers.Main) {
                    delay(700)
                    loadingDialog!!.dismiss()
                    // Clearing the field here is what lets the next showLoadingDialog call open a
                    // dialog again.
                    loadingDialog = null
                    mainActivity.recreateMediaPlayer()
                }
            }
        }
    }
    fun showSuccessToast(text: String) {
        // Differs from showWarningToast only in the icon drawable and the constant passed.
        var customToast = k.g.a.a.a.a.a(activity, text, ContextCompat.getDrawable(activity, R.drawable.tosuc), k.f.a.a.b.q(k.g.a.a.a.a.f, k.g.a.a.a.a.f), k.g.a.a.a.a.f, 1)
        customToast.a.show()
    }
    fun showWarningToast(text: String){
        var customToast = k.g.a.a.a.a.a(activity, text, ContextCompat.getDrawable(activity, R.drawable.bang), k.f.a.a.b.q(k.g.a.a.a.a.g, k.g.a.a.a.a.g), k.g.a.a.a.a.g, 1)
        customToast.a.show()
    }
    /**
     * The callback always receives true: PermissionListener ignores which permissions were
     * granted, and below API 23 permissions are granted at install so no prompt is needed.
     */
    fun requestPermissions(callback: ((Boolean) -> Unit) ){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withActivity(activity).withPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.VIBRATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.BLUETOOTH).withListener(PermissionListener(callback)).withErrorListener(
                    NoopErrorListener
            ).check()
        } else {
            callback.invoke(true)
        }
    }
    fun showConsentDialog(step: Int) {
        // The step is recorded in AppData before the dialog appears; localConsent passes 2, and
        // only step 0 sends a Yes straight on to permissions.
        adsConsent.setStep(step)
        // Steps 0 and 2 ask about age 13, any other step about 16; step 1, for example, gives the
        // title "Are you 16+ ?".
        var age = if (step == 0 || step == 2) 13 else 16
        val burl = Dialog(activity, R.style.PopTheme)
        burl.requestWindowFeature(Window.FEATURE_NO_TITLE)
        burl.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Not cancelable, so the user must answer with one of the two buttons.
        burl.setCancelable(false)
        burl.setContentView(R.layout.consentlayout)
        val cTitle = burl.findViewById<View>(R.id.title) as TextView
        val cMess = burl.findViewById<View>(R.id.message) as TextView
        val cImg = burl.findViewById<View>(R.id.icon) as ImageView
        val cNo = burl.findViewById<View>(R.id.negativeBtn) as Button
        val cYes = burl.findViewById<View>(R.id.positiveBtn) as Button
        cImg.setImageResource(R.drawable.hand)
        cTitle.text = "Are you $age+ ?"
        cMess.text = "Are you at least $age+ years old?"
        cNo.text = "No, I'm under $age"
        cYes.text = "Yes, I'm over $age"
        cYes.setOnClickListener{
            val editor = adsConsent.preferences.edit()
            // Yes stores false under consentKey and No stores true, alongside the matching status
            // string given to saveConsent.
            editor.putBoolean(adsConsent.consentKey,false)
            editor.apply()
            adsConsent.saveConsent("PERSONALIZED")
            // For any step other than 0, a Yes still goes through showConsentDetailsDialog, whose
            // buttons lead on to initAds or the follow-up dialog.
            if (step == 0){
                requestPermissions {
                    adsManager.initAds()
                }
            }else{
                showConsentDetailsDialog()
            }
            burl.dismiss()
        }
        cNo.setOnClickListener {
            val editor = adsConsent.preferences.edit()
            editor.putBoolean(adsConsent.consentKey,true)
            editor.apply()
            adsConsent.saveConsent("NON_PERSONALIZED")
            // A No answer ends in permissions and initAds whatever the step.
            requestPermissions { adsManager.initAds() }
            burl.dismiss()
        }
        burl.show()
    }
    fun showConsentDetailsDialog() {
        val burl = Dialog(activity, R.style.PopTheme)
        burl.requestWindowFeature(Window.FEATURE_NO_TITLE)
        burl.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        burl.setCancelable(false)
        burl.setContentView(R.layout.consentlayout)
        val cTitle = burl.findViewById<View>(R.id.title) as TextView
        val cMess = burl.findViewById<View>(R.id.message) as TextView
        val cImg = burl.findViewById<View>(R.id.icon) as ImageView
        val cNo = burl.findViewById<View>(R.id.negativeBtn) as Button
        val cYes = burl.findViewById<View>(R.id.positiveBtn) as Button
        cImg.setImageResource(R.drawable.hand)
        // LinkMovementMethod makes links in the HTML, including the one from consent_link,
        // tappable.
        cMess.movementMethod = LinkMovementMethod.getInstance()
        cTitle.visibility = View.GONE
        val s = """
            <h1>CONSENT NOTICE</h1>
            <h2>Could we keep fetching your data to customize ads for you?</h2>
            We are concerned about your data security and privacy. This app is free because of showing ads.
            Do you give us your consent to tailor ads for you?
            You will be able to switch your selection anytime in the app set. Our associates will gather data using a unique identifier on your device to implement personalized ads. Check how we and our partners collect your data ${activity.getString(R.string.consent_link)}
        """.trimIndent()
        // The text is parsed as HTML, so the h1 and h2 tags become headings and the line breaks in
        // the string collapse into spaces.
        cMess.text = Html.fromHtml(s)
        cYes.text = "Yes, continue relevant ads"
        cNo.text = "No, continue less relevant ads"
        // Unlike showConsentDialog, this Yes path saves the status without writing consentKey.
        cYes.setOnClickListener {
            adsConsent.saveConsent("PERSONALIZED")
            burl.dismiss()
            requestPermissions {adsManager.initAds() }
        }
        cNo.setOnClickListener {
            // No closes this dialog and opens a third one on the same layout, whose Agree and Back
            // listeners receive this manager and the new dialog.
            burl.dismiss()
            val burl2 = Dialog(activity, R.style.PopTheme)
            burl2.requestWindowFeature(Window.FEATURE_NO_TITLE)
            burl2.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            burl2.setCancelable(false)
            burl2.setContentView(R.layout.consentlayout)
            val cTitle = burl2.findViewById<View>(R.id.title) as TextView
            val cMess = burl2.findViewById<View>(R.id.message) as TextView
            val cImg = burl2.findViewById<View>(R.id.icon) as ImageView
            val cNo = burl2.findViewById<View>(R.id.negativeBtn) as Button
            val cYes = burl2.findViewById<View>(R.id.positiveBtn) as Button
            cImg.setImageResource(R.drawable.hand)
            cMess.movementMethod = LinkMovementMethod.getInstance()
            cTitle.visibility = View.GONE
            cMess.isClickable = true
            cMess.linksClickable = true
            var s = "We’ll work with IronSource, using a unique identifier on your device to respect your data usage choice. You can modify your decision at any time."
            cMess.text = Html.fromHtml(s)
            cYes.text = "Agree"
            cNo.text = "Back"
            cYes.setOnClickListener(AgreeListener(this, burl2))
            cNo.setOnClickListener(BackListener(this, burl2))
            burl2.show()
        }
        burl.show()
    }
    init {
        adsManager = mainActivity.adsManager
        // A stored PERSONALIZED status skips every dialog and starts ads directly.
        if (adsConsent.consentStatus() == "PERSONALIZED"){
            adsManager.initAds()
        }else{
            try{
                val cm = mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                // Connectivity picks the route: online makes a call with the web_ip string and a
                // ConsentResultListener, offline goes to permissions with ConsentListener(1,
                // this).
                if (netInfo != null && netInfo.isConnected) {
                    try{
                        k.b.a.a.a.b_3.a(activity.getString(R.string.web_ip), null).o(ConsentResultListener(this))
                    }catch(err: Exception){
                        // If that call throws, the dialog is chosen from stored consent instead.
                        localConsent()
                    }
                }else{
                    requestPermissions(ConsentListener(1,this))
                }
            }catch (e2: Exception){}
        }

    }
    /**
     * Chooses the consent dialog from the locally stored consent, when the address lookup can't.
     */
    fun localConsent() {
        // Step and the shown flag are set before branching, so every path below sees them.
        adsConsent.setStep(0)
        adsConsent.setShown(true)
        // Order matters: needsConsent wins first, then an UNKNOWN or NON_PERSONALIZED status shows
        // the details dialog, and any other status goes to permissions with ConsentListener(0,
        // this).
        if (adsConsent.needsConsent()) {
            showConsentDialog(2)
        }else if (adsConsent.consentStatus() == "UNKNOWN" || adsConsent.consentStatus() == "NON_PERSONALIZED") {
            showConsentDetailsDialog()
        }else{
            requestPermissions(ConsentListener(0,this))
        }
    }
    /**
     * Reports every check as success: the report is never read, so denied permissions still give
     * true.
     */
    class PermissionListener(val callback: ((Boolean) -> Unit)) : MultiplePermissionsListener {
        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
            callback.invoke(true)
        }

        override fun onPermissionRationaleShouldBeShown(
                permissions: List<com.karumi.dexter.listener.PermissionRequest?>,
                token: PermissionToken?
        ) {
            // Continues without showing a rationale, so the system prompt appears directly; a null
            // token throws.
            token!!.continuePermissionRequest()
        }
    }
    /**
     * Permission request errors end here, with no call to the callback from this listener.
     */
    object NoopErrorListener : PermissionRequestErrorListener {
        override fun onError(error: DexterError?) {}
    }
}
