/*
 * Handles the outcome of one Dexter storage permission request. A grant copies the raw effect
 * resource into a file named after the app string in the public Music folder, then shows a success
 * toast; a denial shows a warning toast. When a rationale is due, the request simply continues.
 */
package app.ads

import android.os.Environment

import button.casa.bella.ciao.papel.sound.MainActivity
import button.casa.bella.ciao.papel.sound.R

import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest

import java.io.File

/**
 * Saves the sound to the public Music folder once storage write permission is granted.
 */
class PermissionListener(val mainActivity: MainActivity) : com.karumi.dexter.listener.single.PermissionListener {
    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
        // mkdirs creates the Music folder when missing; without it, opening the output stream
        // would throw.
        music.mkdirs()
        val file = File(music, mainActivity.getString(R.string.app_name))
        // use closes both the resource stream and the file stream, even when the copy throws.
        mainActivity.resources.openRawResource(R.raw.effect).use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        mainActivity.alertManager.showSuccessToast("Sound saved in Music")
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        mainActivity.alertManager.showWarningToast("Storage permission is needed to save the sound")
    }

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
        token!!.continuePermissionRequest()
    }
}
