package app.callbacks

import androidx.compose.runtime.MutableIntState
import app.picker.BottomSheetContent
import app.picker.PickerTypeSheet

/**
 * The duration picker's save button (PickerContent, kind 5): hands the selected minutes and
 * seconds, as whole seconds, back to the sheet's listener and closes the sheet.
 */
class SaveCallback(
    private val sheet: PickerTypeSheet,
    private val minutesIndex: MutableIntState,
    private val secondsIndex: MutableIntState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        sheet.deliverDuration(
            BottomSheetContent.selectedDurationSeconds(sheet, minutesIndex.intValue, secondsIndex.intValue),
        )
    }
}
