/*
 * Holds one Android ConnectivityManager, exposed as a read-only property.
 */
package app.network

import android.net.ConnectivityManager

class ConnectivityHolder(val connectivityManager: ConnectivityManager)
