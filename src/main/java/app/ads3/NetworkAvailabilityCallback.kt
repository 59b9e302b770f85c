/*
 * Relays network availability to the refreshing ad on the main thread, since connectivity
 * callbacks need not arrive there.
 */
package app.ads3

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

internal class NetworkAvailabilityCallback(val monitor: RefreshingAd) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        Handler(Looper.getMainLooper()).post { monitor.onConnectionBecomeAvailable() }
    }
}
