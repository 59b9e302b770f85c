/*
 * Computes the user's tier from a set of toggles and publishes it through a state flow. Both the
 * writable store and the exposed flow are created lazily by DerivedStateSource, with kind 0 and 1
 * respectively. The tier is recomputed when the process returns to the foreground or when
 * refreshTier is called.
 */
package app.billing.products

import app.flags.Toggles
import app.flags.UserTier
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UserTierProvider(
    private val tierProviders: Set<@JvmSuppressWildcards Toggles>,
) : app.flags.UserTierProvider {

    val lazyStore: Lazy<MutableStateFlow<UserTier>> = lazy { DerivedStateSource(this, 0).invoke() as MutableStateFlow<UserTier> }
    private val lazyStateFlow: Lazy<StateFlow<UserTier>> = lazy { DerivedStateSource(this, 1).invoke() as StateFlow<UserTier> }

    /**
     * Adding a lifecycle observer must happen on the main thread, so this class must be
     * constructed there.
     */
    init {
        // Refreshed each time the app comes back to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = refreshTier()
        })
    }

    override val stateFlow: StateFlow<UserTier> get() = lazyStateFlow.value

    /**
     * Any selected toggle wins over all enabled ones: one selected toggle among several enabled
     * gives PRO; only enabled toggles give NO_ADS; an empty set or no match gives FREE.
     */
    override fun getTier(): UserTier {
        for (behavior in tierProviders) {
            if (behavior.isSelected()) {
                return UserTier.PRO
            }
        }
        for (behavior in tierProviders) {
            if (behavior.isEnabled()) {
                return UserTier.NO_ADS
            }
        }
        return UserTier.FREE
    }

    /**
     * Reading lazyStore.value creates the store if needed, then overwrites it with the tier
     * computed at call time.
     */
    override fun refreshTier() {
        val store = lazyStore.value
        val tier = getTier()
        store.value = tier
    }
}
