/*
 * Publishes A/B test configurations to a diagnostics log and the debug menu. experiments maps each
 * RemoteConfigStore to its keys. It must already hold an entry for a config before
 * registerExperiment, because getValue otherwise throws NoSuchElementException. registration
 * stores each key's remote value under the experiment name, then replaces the config's debug
 * toggles with one per key.
 */
package app.experiment

import adapter.DiagnosticsLog
import app.abtest.PreferenceRegistry
import app.analytics.CommonUtils
import app.debugmenu.DebugMenu
import app.remoteconfig.requiresRemoteFetch
import app.flow2.ExperimentToggleListener

object ExperimentTracker {
    val experiments = LinkedHashMap<RemoteConfigStore, MutableList<String>>()

    fun RemoteConfigStore.resolveLocalKey(localKey: String): String {
        keyPrefix()
        return localKey
    }

    fun registerExperiment(config: RemoteConfigStore) {
        val diagnosticsEntries = DiagnosticsLog.abTests
        val experimentName = config.experimentName()
        val enabled = config.requiresRemoteFetch()
        val keysByFeature = experiments
        val keys = keysByFeature.getValue(config)
        val map = keys.associate { key -> config.resolveLocalKey(key) to config.remoteConfig.getString(key) }
        // Each registration overwrites this flag, so it reflects only the most recently registered
        // config.
        DiagnosticsLog.abTestsFlag = enabled
        DiagnosticsLog.abTests.put(experimentName, LinkedHashMap(map))
        val keyList = keysByFeature.getValue(config)
        val preferences = PreferenceRegistry.preferencesByCategory
        // The config's old toggles are removed before the new list is put back at the end, so
        // registering twice does not duplicate them.
        PreferenceRegistry.unregisterPreferences(config)
        val registry = PreferenceRegistry.preferencesByCategory
        // Each toggle gets an ExperimentToggleListener bound to this config and its own key.
        val list = keyList.map { key ->
            DebugMenu.addToggle(
                DebugMenu.remoteConfig,
                CommonUtils.concatPair("A/B test: ", config.experimentName()),
                CommonUtils.concatThree(config.resolveLocalKey(key), " = ", config.remoteConfig.getString(key)),
                ExperimentToggleListener(config, key),
            )
        }
        registry.put(config, list)
    }
}
