/*
 * Configures Firebase Remote Config from FetchSettings, fetches and activates it, and hands the
 * outcome to the settings' listeners. Success is handled inline by wrapping the instance in
 * RemoteConfigStorage, while failure and completion each go to a separate FetchResultListener.
 * Each forward checks the task's done flag first.
 */
package app.remoteconfig

import app.flow2.FetchSettings
import app.flow2.MainThreadTask
import logging.LogLevel2
import logging.LoggerFactory
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

class RemoteConfigClient: MainThreadTask() {

    override fun execute(configuration: FetchSettings) {
        val firebaseRemoteConfig = Firebase.remoteConfig
        firebaseRemoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // Whole seconds truncate, so a 1.9 s timeout becomes 1 s.
                fetchTimeoutInSeconds = configuration.fetchTimeout / 1000
                // cacheTime is truncated the same way, so 3600000 becomes 3600.
                minimumFetchIntervalInSeconds = configuration.cacheTime / 1000
            }
        )
        // Neither the settings Task nor the defaults Task is awaited before fetchAndActivate
        // starts.
        firebaseRemoteConfig.setDefaultsAsync(configuration.defaults)
        firebaseRemoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                val remoteConfig = RemoteConfigStorage(firebaseRemoteConfig)
                val message = "Fetched Firebase remote config: $remoteConfig"
                val writer = logger
                if (writer.isEnabled) {
                    writer.write(message, "DEBUG")
                }
                // Once the task is done, the fetched config is logged but not delivered.
                if (!done) {
                    configuration.onSuccessListener.onResult(remoteConfig)
                }
            }
            .addOnFailureListener(FetchResultListener(this, configuration))
            .addOnCompleteListener(FetchResultListener(this, configuration))
    }

    companion object {
        val logger = LoggerFactory.create("FirebaseRemoteConfigClient", LogLevel2.Info)
    }
}
