package app.billing2

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import app.network.NetworkMonitor
import app.tasks.DispatchRunnable

internal class NetworkStateCallback(
    val target: Any,
    val type: Int,
) : ConnectivityManager.NetworkCallback() {

    /**
     * The expected target depends on type: a RevenueCatPurchaseClient for 0, a NetworkMonitor
     * otherwise. A mismatch throws.
     */
    override fun onAvailable(network: Network) {
        when (type) {
            ON_NETWORK_AVAILABLE -> {
                val client = target as RevenueCatPurchaseClient
                // On the main thread startUpdates runs directly. From any other thread it is
                // posted there.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    client.startUpdates()
                } else {
                    Handler(Looper.getMainLooper()).post(DispatchRunnable(client, 20))
                }
            }

            else -> {
                NetworkMonitor.onNetworkChanged(target as NetworkMonitor, network, true)
            }
        }
    }

    /**
     * Only the monitor type reports lost networks. Type 0 defers to the base class.
     */
    override fun onLost(network: Network) {
        when (type) {
            NETWORK_CAPABILITY_CHANGED -> {
                NetworkMonitor.onNetworkChanged(target as NetworkMonitor, network, false)
            }

            else -> super.onLost(network)
        }
    }

    private companion object {
        const val ON_NETWORK_AVAILABLE = 0
        const val NETWORK_CAPABILITY_CHANGED = 1
    }
}
