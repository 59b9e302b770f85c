package app.timer.feature

import android.os.Bundle
import app.utils.getRequiredInt
import app.utils.getRequiredLong
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.update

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
        when (request) {
            0 -> {
                val viewModel = owner.viewModel
                val sets = bundle.getRequiredInt()
                // update reapplies the copy if the state changed concurrently, so other fields
                // keep their latest values.
                viewModel.inputController.state.update { it.copy(sets = sets) }
                viewModel.logger.logEvent("TimerScreenSetsBottomSheetDoneClick")
            }

            1 -> {
                val viewModel = owner.viewModel
                // The sheet reports whole seconds, so 90 becomes a duration of 1m30s.
                val duration = bundle.getRequiredLong(KEY_DATA).toDuration(DurationUnit.SECONDS)
                viewModel.inputController.state.update { it.copy(workDuration = duration) }
                viewModel.logger.logEvent("TimerScreenWorkBottomSheetDoneClick")
            }

            else -> {
                val viewModel = owner.viewModel
                // Any request other than 0 or 1 lands here, so every unknown code edits the rest
                // duration.
                val duration = bundle.getRequiredLong(KEY_DATA).toDuration(DurationUnit.SECONDS)
                viewModel.inputController.state.update { it.copy(restDuration = duration) }
                viewModel.logger.logEvent("TimerScreenRestBottomSheetDoneClick")
            }
        }
    }
}
