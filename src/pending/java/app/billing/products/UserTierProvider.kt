package app.billing.products

import app.flags.Toggles
import app.flags.UserTier
import app.flow.MutableFlowSource
import app.flow.StateFlowSource
import app.util.AppUtils
import androidx.lifecycle.ProcessLifecycleOwner

class UserTierProvider(
    private val behaviors: Set<@JvmSuppressWildcards Toggles>,
) : app.flags.UserTierProvider {

    /**
     * Both sources are built on first access, on a refresh or a read of stateFlow.
     */
    private val lazyStore: Lazy<MutableFlowSource> = lazy(DerivedStateSource(this, 0))
    private val lazyStateFlow: Lazy<StateFlowSource> = lazy(DerivedStateSource(this, 1))

    init {
        AppUtils.observeLifecycleWith(
            ProcessLifecycleOwner.get().lifecycle,
            action = { refreshTier() },
        )
    }

    override val stateFlow: StateFlowSource get() = lazyStateFlow.value

    /**
     * One selected toggle gives PRO, even if others come first. Otherwise one enabled toggle gives
     * NO_ADS. An empty set gives FREE.
     */
    override fun getTier(): UserTier {
        for (behavior in behaviors) {
            if (behavior.isSelected()) {
                return UserTier.PRO
            }
        }
        for (behavior in behaviors) {
            if (behavior.isEnabled()) {
                return UserTier.NO_ADS
            }
        }
        return UserTier.FREE
    }

    override fun refreshTier() {
        val store = lazyStore.value
        val tier = getTier()
        store.value = tier
    }
}
