/*
 * Handles two debug-menu preference clicks, chosen by type. Type 0 shows the product cache keys,
 * one per line, or a "No purchases" message when the cache is empty. Any other type shows a copied
 * notice and puts the RevenueCat app user ID on the clipboard. It also logs that ID when debug
 * settings are enabled. The message runnables are posted to the main looper rather than run
 * inline.
 */
package app.billing2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.F_2
import androidx.preference.Preference
import app.analytics.AnalyticsHolder
import app.core.AppContext
import app.debug.DebugSettings
import app.debugmenu.PreferenceClickListener
import com.revenuecat.purchases.Purchases

internal class DebugPreferenceClickListener(
    val purchaseClient: RevenueCatPurchaseClient,
    val type: Int,
) : PreferenceClickListener {
    override fun onPreferenceClick(fragment: F_2, preference: Preference) {
        when (type) {
            SHOW_PRODUCTS -> {
                if (purchaseClient.productCache.isNotEmpty()) {
                    // This is a String, not a builder: keys a and b become "a\nb".
                    val stringBuilder = purchaseClient.productCache.keys.joinToString("\n")
                    Handler(Looper.getMainLooper()).post(
                        ShowPurchasesRunnable(AppContext.getInstance(), stringBuilder, 0)
                    )
                } else {
                    Handler(Looper.getMainLooper()).post(
                        ShowNoPurchasesRunnable(AppContext.getInstance(), "No purchases", 0)
                    )
                }
            }

            else -> {
                // Copies the RevenueCat user ID
                Handler(Looper.getMainLooper()).post(
                    ShowUserIdCopiedRunnable(AppContext.getInstance(), "User ID copied to clipboard!", 0)
                )

                // The clipboard service comes from the purchase client's context, not from the
                // fragment.
                val clipboardManager =
                    purchaseClient.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("User ID", Purchases.sharedInstance.appUserID)
                clipboardManager.setPrimaryClip(clipData)

                // This cast throws ClassCastException if the analytics holder instance is not a
                // DebugSettings.
                if ((AnalyticsHolder.getInstance() as DebugSettings).isEnabled) {
                    RevenueCatPurchaseClient.logger.i("RevenueCat user ID: ${Purchases.sharedInstance.appUserID}")
                }
            }
        }
    }

    companion object {
        private const val SHOW_PRODUCTS = 0
    }
}
