package app.remoteconfig

import app.experiment.ConfigSource
import app.experiment.RemoteConfigStore

/** True when the experiment's variant comes from remote config, so it has to be fetched. */
fun RemoteConfigStore.requiresRemoteFetch(): Boolean = configSource == ConfigSource.REMOTE
