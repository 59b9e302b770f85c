/*
 * Checks whether OldOnboardingPaywallConfig needs a remote fetch, then either registers it at once
 * or starts a fetch request. fetchedFlow turns true when the fetcher's completion listener fires.
 * fetchIfNeeded gives the config a SharedPrefs store named after it and records once whether this
 * is a new user. A stored "fetch_attempted" flag makes later calls skip the fetch once the
 * forwarding handler has run.
 */
package onboarding

import android.app.Application
import app.abtest.SharedPrefsTestStorage
import app.base.AppContext
import app.time2.userExperienceSettings
import app.experiment.ExperimentTracker
import app.experiment.RemoteConfigFetcher
import app.fetch.createFetchRequest
import app.flow2.ConfigFetchResult
import app.remoteconfig.requiresRemoteFetch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FetchableConfig internal constructor(
    private val application: Application
) : ConfigLoader {
    internal val fetchedState = MutableStateFlow(false)
    val fetchedFlow: StateFlow<Boolean> = fetchedState.asStateFlow()
    override fun fetchIfNeeded() {
        val configHelper = RemoteConfigFetcher(application)
        configHelper.setFetchCompleteListener(this::onConfigTriggered)
        // Accessing the object runs its init block, which adds its key to
        // ExperimentTracker.experiments before the lookup below.
        val option = OldOnboardingPaywallConfig
        val listener = configHelper.fetchCompleteListener
        val testNames = ExperimentTracker.experiments[option]
        // This return leaves fetchedFlow false, because the listener is never invoked.
        if (testNames == null || testNames.isEmpty()) return
        // Splitting before each uppercase letter, space or underscore, dropping blanks, then
        // lowercasing and joining with "_" turns "OldOnboardingPaywall" into
        // "old_onboarding_paywall".
        val variantPrefKey = Regex(
            pattern = "(?=[\\p{Lu} _])"
        ).split(
            input = option.configName
        ).filter {
            it.isNotBlank()
        }.joinToString(
            separator = "_",
            transform = String::lowercase
        )
        val preferences = SharedPrefsTestStorage(configHelper.context, variantPrefKey)
        option.sharedPrefs = preferences
        // The value is written only when absent, so it is fixed at first run: true if no
        // "application.prev_version" was stored.
        if (!preferences.contains("new_user")) option.sharedPrefs.putBoolean(
            "new_user",
            AppContext.getInstance().userExperienceSettings.storage.getString("application.prev_version", null) == null
        )
        val fetchAttempted = option.sharedPrefs.getBoolean("fetch_attempted")
        // configSource is ConfigSource.DEFAULT for this config, so the skip depends only on
        // requiresRemoteFetch.
        val canSkipFetch = option.configSource != null && !option.requiresRemoteFetch()
        // Skip the fetch when it was tried before or the config can do without it
        if (fetchAttempted || canSkipFetch) {
            ExperimentTracker.registerExperiment(option)
            listener?.invoke()
        } else {
            // Success posts true and failure posts false. The forwarding handler marks the fetch
            // as attempted and posts true. ConfigFetchResult receives the config, the status and
            // the listener when the request completes.
            createFetchRequest(configHelper.requestConfig).apply {
                fetchTimeout = configHelper.fetchTimeout
                fetchInterval = configHelper.fetchInterval
                val fetchStatus = configHelper.fetchStatus
                setLoadConfigOnSuccess { fetchStatus.postValue(true) }
                setLoadConfigFailed { fetchStatus.postValue(false) }
                setForwardingHandler {
                    option.sharedPrefs.putBoolean("fetch_attempted", true)
                    fetchStatus.postValue(true)
                }
                setCompletionHandler(ConfigFetchResult(option, fetchStatus, listener))
            }.execute()
        }
    }

    /**
     * Nothing in this class resets the state to false.
     */
    private fun onConfigTriggered() {
        fetchedState.value = true
    }
}
