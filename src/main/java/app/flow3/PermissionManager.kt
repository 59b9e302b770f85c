/*
 * Requests the notification permission at runtime and classifies the outcome as granted, denied or
 * permanently denied. A result fragment with no UI is added to the current activity, and the
 * permission dialog is launched only once the shared result flow is subscribed. A persisted
 * per-permission request count, together with the rationale flag, separates a denial the user can
 * still answer from one where the dialog no longer appears.
 */
package app.flow3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.time2.ActivityHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription

internal class PermissionManager(
    private val context: Context,
    private val requestCounter: PermissionCounter,
    private val currentActivityProvider: ActivityHolder,
) : PermissionRequester {
    init {
        initializeRequestCounter()
    }

    override suspend fun requestPermission(): PermissionStatus {
        val permission = Manifest.permission.POST_NOTIFICATIONS

        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return PermissionStatus.GRANTED
        }

        if (isPermanentlyDenied(permission)) {
            return PermissionStatus.PERMANENTLY_DENIED
        }

        currentActivityProvider.runOnActivity {
            // commitNow attaches the fragment synchronously, so its launcher exists before the
            // lookup below runs.
            it.supportFragmentManager.beginTransaction().add(PermissionResultFragment(), null).commitNow()
        }

        return PermissionResultFragment.resultFlow
            .onSubscription {
                requestCounter.incrementRequests(permission)
                currentActivityProvider.runOnActivity {
                    it.supportFragmentManager.fragments
                        .filterIsInstance<PermissionResultFragment>()
                        .last()
                        .resultLauncher
                        .launch(permission)
                }
            }
            .map { granted ->
                when {
                    granted -> PermissionStatus.GRANTED
                    // A refusal is classified after the dialog, when the count is already
                    // incremented and the rationale flag reflects the user's answer.
                    isPermanentlyDenied(permission) -> PermissionStatus.PERMANENTLY_DENIED
                    else -> PermissionStatus.DENIED
                }
            }
            .first()
    }

    // Permissions that were never counted but now show a rationale have been requested before.
    private fun initializeRequestCounter() {
        requestCounter.requests.forEach { (permission, count) ->
            if (count == 0 && shouldShowRequestRationale(permission)) {
                requestCounter.incrementRequests(permission)
            }
        }
    }

    private fun isPermanentlyDenied(permission: String): Boolean {
        val alreadyDenied = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED
        val shouldShowRationale = shouldShowRequestRationale(permission)
        val didRequestPreviously = requestCounter.getRequestCount(permission) > 0

        // For example, a denied permission with a count of 1 and no rationale will not show the
        // dialog again. A first-time denial has a count of 0 and stays DENIED.
        if (alreadyDenied && didRequestPreviously && !shouldShowRationale) {
            return true
        }

        return false
    }

    private fun shouldShowRequestRationale(permission: String): Boolean =
        currentActivityProvider.runOnActivity {
            it.shouldShowRequestPermissionRationale(permission)
        }
}
