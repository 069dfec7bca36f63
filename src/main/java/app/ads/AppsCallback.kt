package app.ads

import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView

import button.casa.bella.ciao.papel.sound.AppJSONResponse
import button.casa.bella.ciao.papel.sound.MainActivity
import button.casa.bella.ciao.papel.sound.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the apps of the answer in the drawer, each opening its link. A failed call leaves the
 * list as it is.
 */
class AppsCallback(val mainActivity: MainActivity) : Callback<AppJSONResponse> {
    override fun onResponse(call: Call<AppJSONResponse>, response: Response<AppJSONResponse>) {
        val list = mainActivity.findCachedView(R.id.apps) as LinearLayout
        for (app in response.body()?.ey ?: return) {
            val view = TextView(mainActivity)
            view.text = app.name
            view.setOnClickListener { mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.link))) }
            list.addView(view)
        }
    }

    override fun onFailure(call: Call<AppJSONResponse>, t: Throwable) {}
}
