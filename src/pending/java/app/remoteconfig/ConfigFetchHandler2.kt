/*
 * Callback that collects reported items until there are as many as in providers, then stores the
 * one with the smallest c, wrapped in AutoSizeFixed, in setProvider.
 */
package app.remoteconfig

import app.ui5.AutoSizeFixed
import k0.t0_2
import w1.v_2

internal class ConfigFetchHandler2(
    private val providers: List<*>,
    private val providersState: t0_2<List<v_2>>,
    private val setProvider: t0_2<AutoSizeFixed>,
) : (v_2) -> Unit {
    override fun invoke(provider: v_2) {
        // Once the list is full, later calls append nothing but rerun the selection below.
        if (providersState.value.count() != providers.count()) {
            providersState.value = providersState.value + provider
        }

        // Once every item has reported, keep the smallest one
        if (providersState.value.count() == providers.count()) {
            val bestProvider = providersState.value.minBy { provider -> provider.c }
            setProvider.value = AutoSizeFixed(bestProvider)
        }
    }
}
