package app.flags

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The user's tier, from purchases; stateFlow follows refreshTier(). */
interface UserTierProvider {
    val stateFlow: StateFlow<UserTier>

    fun getTier(): UserTier

    fun refreshTier()

    val userTier: StateFlow<UserTier> get() = stateFlow

    val userTierFlow: Flow<UserTier> get() = stateFlow

    val isProUser: Boolean get() = getTier() == UserTier.PRO

    /** True once the user has PRO, so no paywall or sales banner applies. */
    fun isPaywalled(): Boolean = getTier() == UserTier.PRO
}
