package app.common

import app.tier.isPaid
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.flags.UserTierProvider

/** R8 grab-bag of shared statics that the app's classes call under this name. */
object AudioStreams {
    /** True while the user has neither NO_ADS nor PRO (ads and free-tier limits apply). */
    @JvmStatic
    fun isFreeTier(userTierProvider: UserTierProvider): Boolean = !userTierProvider.isPaid()

    /** Empty space of the given size between row items. */
    @Composable
    fun Gap(modifier: Modifier) {
        Spacer(modifier)
    }
}
