/*
 * Reacts to a network becoming available in one of two ways, chosen by type. Type 0 starts the
 * RevenueCatPurchaseClient's updates on the main thread. Any other type unregisters the
 * ConsentManager's network callback on the main thread and then requests consent info again. The
 * target must match the type, or the cast throws ClassCastException.
 */
package app.billing2

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import app.consent.ConsentManager

class NetworkStateCallback(
    val target: Any,
    val type: Int,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (type) {
            ON_NETWORK_AVAILABLE -> {
                val client = target as RevenueCatPurchaseClient
                // The call runs at once when already on the main looper; otherwise it is posted to
                // that looper.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    client.startUpdates()
                } else {
                    Handler(Looper.getMainLooper()).post { client.startUpdates() }
                }
            }

            else -> {
                // The consent request failed for want of a network: retry it once one is back.
                val manager = target as ConsentManager
                Handler(Looper.getMainLooper()).post {
                    manager.unregisterNetworkCallback()
                    manager.requestConsentInfo(0L, false)
                }
            }
        }
    }

    private companion object {
        const val ON_NETWORK_AVAILABLE = 0
    }
}
