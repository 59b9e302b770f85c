package app.timer.feature

import android.os.Bundle
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.update

// The pickers put the chosen value under this key: the set count as an Int, a duration as whole
// seconds in a Long.
private const val KEY_DATA = "com.zenrolio.interval.timer.commons.ui.KEY_DATA"

// request: 0 = sets picker, 1 = work picker, anything else = rest picker
internal class PickerResultListener(
    private val owner: TimerFragment,
    private val request: Int,
) : (String, Bundle) -> Unit {
    /**
     * Each branch writes exactly one field of the input state, then logs that picker's done click.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        val viewModel = owner.uiModel
        when (request) {
            0 -> {
                val sets = bundle.getInt(KEY_DATA)
                // update reapplies the copy if the state changed concurrently, so other fields
                // keep their latest values.
                viewModel.timerInputController.mutableState.update { it.copy(sets = sets) }
                viewModel.analytics.requestData("TimerScreenSetsBottomSheetDoneClick") {}
            }

            1 -> {
                // The sheet reports whole seconds, so 90 becomes a duration of 1m30s.
                val duration = bundle.getLong(KEY_DATA).toDuration(DurationUnit.SECONDS)
                viewModel.timerInputController.mutableState.update { it.copy(workDuration = duration) }
                viewModel.analytics.requestData("TimerScreenWorkBottomSheetDoneClick") {}
            }

            else -> {
                // Any request other than 0 or 1 lands here, so every unknown code edits the rest
                // duration.
                val duration = bundle.getLong(KEY_DATA).toDuration(DurationUnit.SECONDS)
                viewModel.timerInputController.mutableState.update { it.copy(restDuration = duration) }
                viewModel.analytics.requestData("TimerScreenRestBottomSheetDoneClick") {}
            }
        }
    }
}
