/*
 * Singleton experiment config with two variants, "base" and "old". It reads the chosen variant
 * from its shared prefs under "oldOnboardingPaywall" and falls back to "base". Its init registers
 * that key with ExperimentTracker on first access.
 */
package onboarding

import app.abtest.KeyWithDefault
import app.experiment.ConfigSource
import app.experiment.ExperimentTracker
import app.experiment.RemoteConfigStore
import kotlin.properties.ReadOnlyProperty

object OldOnboardingPaywallConfig : RemoteConfigStore() {
    override val configName: String = "OldOnboardingPaywall"
    private val keyWithDefault = KeyWithDefault("oldOnboardingPaywall", base)

    init {
        ExperimentTracker.experiments.getOrPut(this, ::mutableListOf).add(keyWithDefault.key)
    }

    /**
     * The variant is read from sharedPrefs on every access, with no caching.
     */
    private val variant: String by ReadOnlyProperty<RemoteConfigStore, String> { config, _ ->
        config.sharedPrefs.getString(keyWithDefault.key) ?: keyWithDefault.default
    }

    override val variants: List<String>
        get() = listOf(base, old)
    override val configSource: ConfigSource
        get() = ConfigSource.DEFAULT
    val isBase: Boolean
        get() = !isOld
    val isOld: Boolean
        get() = variant == variants.last()

    /**
     * These must stay const: keyWithDefault above reads base during initialization, and a const is
     * inlined rather than read from a field that is not yet set.
     */
    private const val base = "base"
    private const val old = "old"

}
