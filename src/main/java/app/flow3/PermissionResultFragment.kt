/*
 * A fragment with no UI owns the permission launcher and pushes each answer into a process-wide
 * shared flow that the requester awaits.
 */
package app.flow3

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableSharedFlow

internal class PermissionResultFragment : Fragment() {
    val resultLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        Companion::processPermissionResult,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    companion object {
        /**
         * With no replay, only collectors already subscribed receive a result. The buffer of 5
         * lets tryEmit succeed without suspending when a collector lags.
         */
        val resultFlow = MutableSharedFlow<Boolean>(
            replay = 0,
            extraBufferCapacity = 5,
        )

        fun processPermissionResult(granted: Boolean) {
            resultFlow.tryEmit(granted)
        }
    }
}
