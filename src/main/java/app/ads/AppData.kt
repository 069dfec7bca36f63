package app.ads

import android.content.Context
import android.content.SharedPreferences

/**
 * The ads consent state, kept in SharedPreferences.
 */
class AppData(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE)
    /**
     * Set true by the age dialog's "No" and false by its "Yes".
     */
    val consentKey = "needsConsent"

    fun saveConsent(status: String) {
        preferences.edit().putString("consent", status).apply()
    }

    /**
     * "UNKNOWN" until a status is saved, then "PERSONALIZED" or "NON_PERSONALIZED".
     */
    fun consentStatus(): String = preferences.getString("consent", "UNKNOWN")!!

    /**
     * True while the age question has no "Yes".
     */
    fun needsConsent(): Boolean = preferences.getBoolean(consentKey, true)

    fun setStep(step: Int) {
        preferences.edit().putInt("step", step).apply()
    }

    fun setShown(shown: Boolean) {
        preferences.edit().putBoolean("shown", shown).apply()
    }
}
