package app.ads

import org.json.JSONException
import org.json.JSONObject

/**
 * Takes the answer of the address lookup: inside the EU (GDPR) the age dialog asks about 16,
 * elsewhere about 13.
 */
class ConsentResultListener(val alertManager: AlertManager) : k.b.a.a.a.b_3.Listener {
    override fun onResponse(body: String) {
        val inEu = try { JSONObject(body).getBoolean("in_eu") } catch (e: JSONException) { return onError(e) }
        alertManager.adsConsent.setShown(true)
        alertManager.showConsentDialog(if (inEu) 1 else 0)
    }

    override fun onError(error: Exception) {
        alertManager.localConsent()
    }
}
