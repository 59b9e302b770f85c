package app.flow2

import androidx.lifecycle.MutableLiveData
import app.experiment.ExperimentTracker
import app.experiment.RemoteConfigStore

/**
 * Runs when an experiment's fetch is over (fetched, failed or timed out): the experiment is
 * registered with the values it now has, then [listener] is told.
 */
class ConfigFetchResult(
    private val config: RemoteConfigStore,
    private val fetchStatus: MutableLiveData<Boolean>,
    private val listener: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        ExperimentTracker.registerExperiment(config)
        listener?.invoke()
    }
}
