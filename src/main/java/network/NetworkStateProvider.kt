package network

import android.net.ConnectivityManager

/** Holds the system ConnectivityManager the network checks read. */
class NetworkStateProvider(val connectivityManager: ConnectivityManager)
