/*
 * Routes remote config fetch timeouts and failures to the logging functions of the app open,
 * banner or native configuration, chosen by the Modifier code. As a debug menu preference click,
 * it copies the key to the clipboard and posts a toast on the main thread.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import callbacks.FailureListener
import callbacks.TimeoutListener
import com.zenrolio.foundation.advertising.admob.banner.AdMobRemoteConfigBannerAdConfiguration
import com.zenrolio.foundation.advertising.admob.nativead.AdMobRemoteConfigNativeAdConfiguration
import core.AppContext
import app.debugmenu.PreferenceClickListener
import debugtools.ToastRunnable

class RemoteConfigCallback(val key: String, val Modifier: Int) :
    FailureListener, TimeoutListener, PreferenceClickListener {
    override fun onTimeout() {
        // Timeouts go to app open only for code 1 and to banner only for 3; every other code,
        // including 0 and 2, goes to native.
        when (Modifier) {
            1 -> AdMobRemoteConfigAppOpenAdConfiguration.onFetchTimeout(key)
            3 -> AdMobRemoteConfigBannerAdConfiguration.reportFetchTimeout(key)
            else -> AdMobRemoteConfigNativeAdConfiguration.logFetchTimeout(key)
        }
    }

    override fun onPreferenceClick(activity: FragmentActivity, preference: Preference) {
        val context = AppContext.get()
        val handler = Handler(Looper.getMainLooper())
        // Posting to the main looper makes the toast run after this handler returns, even though
        // it is posted before the clipboard write.
        handler.post(ToastRunnable(context, "Copied to clipboard!", 0))
        val installationId = key
        Log.i("FirebaseUsageLogger", "Installation ID: $installationId")
        // The unchecked cast below throws if the service lookup returns null.
        val systemService = activity.getSystemService("clipboard")
        (systemService as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText("Installation ID", installationId)
        )
    }

    override fun onFailure(th: Throwable) {
        // Failures go to app open only for code 0 and to banner only for 2; every other code,
        // including 1 and 3, goes to native.
        when (Modifier) {
            0 -> AdMobRemoteConfigAppOpenAdConfiguration.onFetchError(key, th)
            2 -> AdMobRemoteConfigBannerAdConfiguration.reportFetchError(key, th)
            else -> AdMobRemoteConfigNativeAdConfiguration.logFetchError(key, th)
        }
    }
}
