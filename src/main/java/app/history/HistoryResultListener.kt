/*
 * Routes fragment results from the history bottom sheets back to HistoryFragment's view model,
 * with kind choosing the handler: 0 forwards to HistoryFragment.handleMonthPicked, and any other
 * value is treated as an options-sheet result. For options results it reads the chosen button key
 * and the workout id, sends analytics events, and then either launches a workoutAction coroutine
 * or sets the remove dialog state.
 */
package app.history

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.calendar2.VisibleState
import app.screens.getRequiredLong
import app.screens.getRequiredString
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HistoryResultListener(
    private val owner: HistoryFragment,
    private val kind: Int
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> HistoryFragment.handleMonthPicked(owner, requestKey, bundle)
            else -> {
                // This local kind shadows the constructor's kind: here it is the chosen button's
                // key, and the long under KEY_DATA is the id of the workout being acted on.
                val kind = bundle.getRequiredString("com.zenrolio.interval.timer.feature.history.KEY_RESULT_OPTIONS")
                val id = bundle.getRequiredLong("com.zenrolio.interval.timer.commons.ui.KEY_DATA")
                // A key that matches none of the four branches is ignored.
                when (kind) {
                    "com.zenrolio.interval.timer.feature.history.KEY_SAVE_ID" -> {
                        val model = owner.uiModel
                        model.analytics.requestData("WorkoutBottomSheetOptionsSavePresetClick") {}
                        model.analytics.requestData("PresetNameDialogShow") {}
                        model.viewModelScope.launch {
                            model.workoutAction(id, WorkoutAction.SAVE)
                        }
                    }
                    "com.zenrolio.interval.timer.feature.history.KEY_START_ID" -> {
                        val model = owner.uiModel
                        model.analytics.requestData("WorkoutBottomSheetOptionsStartClick") {}
                        model.viewModelScope.launch {
                            model.workoutAction(id, WorkoutAction.START)
                        }
                    }
                    "com.zenrolio.interval.timer.feature.history.KEY_SHARE_ID" -> {
                        val model = owner.uiModel
                        model.viewModelScope.launch {
                            model.workoutAction(id, WorkoutAction.SHARE)
                        }
                    }
                    "com.zenrolio.interval.timer.feature.history.KEY_REMOVE_ID" -> {
                        val model = owner.uiModel
                        model.analytics.requestData("RemoveFromHistoryDialogShow") {}
                        model.analytics.requestData("WorkoutBottomSheetOptionsRemoveHistoryClick") {}
                        // Remove launches no coroutine; it only stores VisibleState(id) as
                        // removeDialogState so the UI can show the remove dialog for this id.
                        model.uiStateHolder.state.update {
                            it.copy(
                                removeDialogState = VisibleState(id)
                            )
                        }
                    }
                }
            }
        }
    }
}
