/*
 * Forwards the fetch task's failure and completion to the FetchSettings listeners, skipping them
 * once the client's done flag is set. Failures are logged through the analytics logger even when
 * the client is done.
 */
package app.remoteconfig

import app.flow2.FetchSettings
import app.analytics.AnalyticsHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

internal class FetchResultListener(
    private val client: RemoteConfigClient,
    private val configuration: FetchSettings,
): OnFailureListener, OnCompleteListener<Boolean> {

    /**
     * Fires when the task finishes, whether it succeeded or failed.
     */
    override fun onComplete(result: Task<Boolean>) {
        val logger = RemoteConfigClient.logger
        if (!client.done) {
            configuration.onCompleteListener.onComplete()
        }
    }

    override fun onFailure(exception: Exception) {
        val logger = RemoteConfigClient.logger
        AnalyticsHolder.get().logger
            .logError("Failed to get Firebase config (task)", exception)
        if (!client.done) {
            configuration.onFailureListener.onFailure(exception)
        }
    }
}
