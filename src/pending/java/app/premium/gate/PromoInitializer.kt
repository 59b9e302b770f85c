/*
 * An AppInitializer that calls watchFirstLaunch from a block passed during construction.
 */
package app.premium.gate

import android.app.Application

class PromoInitializer(
    private val application: Application,
) : AppInitializer {

    init {
        kc.k.b {
            watchFirstLaunch()
        }
    }

    companion object
}
