/*
 * Fetches the Google advertising ID off the main thread and, when found, puts it on the clipboard
 * and shows a toast. AsyncTask runs doInBackground before onPostExecute, so the info field is
 * always written before it is read.
 */
package com.zenrolio.foundation.advertising.admob

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.debugmenu.DebugMenu
import app.base.AppContext

@SuppressLint("StaticFieldLeak")
internal class AdvertisingIdTask(private val activity: Activity) : AsyncTask<Void?, Void?, Void?>() {

    var info: AdvertisingIdClient.Info? = null

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Void?): Void? {
        // Any failure, such as Play services being unavailable, becomes null rather than crashing
        // the background thread.
        info = try {
            AdvertisingIdClient.getAdvertisingIdInfo(activity)
        } catch (e: Exception) {
            null
        }
        return null
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(result: Void?) {
        // A failed lookup ends here, with no toast and no clipboard write.
        if (info == null) return
        val context = AppContext.getInstance()
        // The toast is posted to the main looper and uses the application context from AppContext,
        // not the activity.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, "Advertising ID copied to clipboard!", Toast.LENGTH_SHORT).show()
        }

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(
            ClipData.newPlainText(
                "Advertising ID",
                info!!.id
            )
        )
        // Printed only while the debug menu is on.
        if (DebugMenu.isEnabled) {
            // The ID goes to standard output, which Android routes to logcat.
            println("Advertising ID: ${info!!.id}")
        }
    }
}
