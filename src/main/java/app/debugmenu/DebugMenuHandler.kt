/*
 * Runs every debug menu action through one listener type whose integer kind, fixed at
 * construction, picks the branch. Clicks open a locale picker, bump the stored launch count, open
 * the event history screen, or act on the RevenueCat SDK. Value changes copy a Boolean into a
 * DebugMenu flag. Failure callbacks only log an analytics event, whatever the kind.
 */
package app.debugmenu

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog.Builder
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import app.base.AppContext
import base.BaseActivity
import callback.Callback
import com.zenrolio.foundation.android.debug.DebugMenuFragment
import com.zenrolio.foundation.android.debug.R
import com.google.android.gms.tasks.OnFailureListener
import com.revenuecat.purchases.Purchases
import app.util3.Log2 as EventLogger
import ads.appopen.ToastRunnable as MessageRunnable
import app.billing2.RevenueCatPurchaseClient
import ads.appopen.ToastRunnable
import app.logging.AnalyticsEvent

// The kind selects which debug menu action this listener performs.
class DebugMenuHandler : PreferenceClickListener, PreferenceChangeListener, OnFailureListener, Callback {
    /**
     * Any value not matched falls to an else branch: on click that toggles RevenueCat debug logs,
     * and on change it sets startupAdsEnabled.
     */
    val kind : Int

    override fun onPreferenceClick(activity: FragmentActivity, pref: Preference): Unit {
        when (kind) {
            0 -> {
                // Inflated without a parent because the dialog supplies the container; the dialog
                // is passed on so that a pick can dismiss it.
                val dialogView =
                    LayoutInflater.from(activity).inflate(R.layout.override_locale_dialog, null)
                val dialog = Builder(activity).apply {
                    setTitle("Select locale to override")
                    setView(dialogView)
                }.show()
                val localesListView = dialogView.findViewById<ListView>(R.id.listview)!!
                // The list shows supportedLocales in order, so a clicked position indexes straight
                // back into that same list.
                localesListView.adapter = ArrayAdapter(
                    activity,
                    android.R.layout.simple_list_item_1,
                    DebugMenuFragment.supportedLocales
                )
                localesListView.onItemClickListener = LocaleClickListener(dialogView, activity, dialog)
                return
            }
            1 -> {
                // With no launch counter nothing is stored and the summary reads "Current session
                // count: null"; otherwise the read count plus one is written back, e.g. 4 is
                // stored as 5.
                AppContext.getInstance().launchCounter?.also {
                    it.storage.setInt(it.getLaunchCount() + 1, "application.launchCount")
                }
                pref.summary = "Current session count: ${AppContext.getInstance().launchCounter?.getLaunchCount()}"
                return
            }
            // Does nothing unless the host is a BaseActivity; the back stack entry lets Back
            // return to the menu.
            3 -> {
                (activity as? BaseActivity)?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container, EventsHistoryFragment())
                    ?.addToBackStack(null)?.commit()
                return
            }
            19 -> {
                // Drops RevenueCat's cached customer info; the toast is posted to the main looper
                // so it shows on the UI thread.
                with(RevenueCatPurchaseClient.Companion) { Purchases.sharedInstance.invalidateCustomerInfoCache() }
                Handler(Looper.getMainLooper()).post(ToastRunnable(AppContext.getInstance(),
                    "Cache was invalidated, restart the app!", 0
                ))
                return
            }
            else -> {
                with(RevenueCatPurchaseClient.Companion) { Purchases.debugLogsEnabled = !Purchases.debugLogsEnabled }
                // The flag is read back after flipping so the toast reports the new state, e.g.
                // true becomes false and the toast says disabled.
                val debugLogsEnabled = with(RevenueCatPurchaseClient.Companion) { Purchases.debugLogsEnabled }
                val toastText = "Debug logs are ${if (debugLogsEnabled) "enabled" else "disabled"}"
                Handler(Looper.getMainLooper()).post(
                    MessageRunnable(
                        AppContext.getInstance(),
                        toastText,
                        0
                    )
                )
                return
            }
        }
    }

    /**
     * Each kind copies a Boolean newValue into its own DebugMenu flag; values of any other type
     * are ignored and nothing is written.
     */
    override fun onPreferenceChange(activity: FragmentActivity, newValue: Any): Unit {
        when (kind) {
            2 -> {
                if (newValue is Boolean) {
                    DebugMenu.eventsToastEnabled = newValue
                    return
                }
                return
            }
            4 -> {
                if (newValue is Boolean) {
                    DebugMenu.testBannerAds = newValue
                    return
                }
                return
            }
            5 -> {
                if (newValue is Boolean) {
                    DebugMenu.testInterstitialAds = newValue
                    return
                }
                return
            }
            6 -> {
                if (newValue is Boolean) {
                    DebugMenu.testRewardedAds = newValue
                    return
                }
                return
            }
            7 -> {
                if (newValue is Boolean) {
                    DebugMenu.testNativeAds = newValue
                    return
                }
                return
            }
            8 -> {
                if (newValue is Boolean) {
                    DebugMenu.testAppOpenAds = newValue
                    return
                }
                return
            }
            9 -> {
                if (newValue is Boolean) {
                    DebugMenu.testCrossPromoBannerAds = newValue
                    return
                }
                return
            }
            10 -> {
                if (newValue is Boolean) {
                    DebugMenu.blackFridayEmulated = newValue
                    return
                }
                return
            }
            11 -> {
                if (newValue is Boolean) {
                    DebugMenu.startupToastEnabled = newValue
                    return
                }
                return
            }
            else -> {
                if (newValue is Boolean) {
                    DebugMenu.startupAdsEnabled = newValue
                    return
                }
                return
            }
        }
    }

    /**
     * The exception is not inspected; each failure logs the same event.
     */
    override fun onFailure(error: Exception) {
        EventLogger.logEvent(AnalyticsEvent("FirebaseAppInstanceIdFailed"))
    }

    /**
     * Callers pick the action only here; kind never changes afterwards.
     */
    constructor(kind: Int) {
        this.kind = kind
    }
}
