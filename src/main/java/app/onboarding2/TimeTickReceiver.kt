/*
 * Broadcast receiver that writes the freshly formatted current time into the onboarding view
 * model's UI state on every broadcast. It ignores the intent's contents.
 */
package app.onboarding2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update

class TimeTickReceiver(
    private val viewModel: OnboardingViewModel
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        viewModel.uiStateFlow.update { current ->
            current.copy(
                formattedTime = viewModel.timeFormatter.formatTime(LocalDateTime.now())
            )
        }
    }
}
