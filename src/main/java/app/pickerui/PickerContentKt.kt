@file:JvmName("PickerContentKt")

package app.pickerui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.picker.PickerContent as MinutesSecondsWheels
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PickerType

/**
 * The duration picker sheet (PickerTypeSheet via app.picker.PickerContent): the type's title
 * (its own, or the phase's name), a minutes and a seconds wheel seeded with
 * [selectedMinuteIndex] and [selectedSecondIndex], then cancel and done. Done is enabled while
 * [isValid].
 */
@Composable
fun PickerContent(
    pickerType: PickerType,
    isValid: Boolean,
    minuteItems: List<String>,
    secondItems: List<String>,
    selectedMinuteIndex: Int,
    selectedSecondIndex: Int,
    onMinutesChanged: (Int) -> Unit,
    onSecondsChanged: (Int) -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit,
) {
    val title = pickerType.title ?: stringResource(
        when (pickerType) {
            is PickerType.Work -> R.string.workInterval
            is PickerType.Rest -> R.string.rest
            is PickerType.LastRest -> R.string.last_rest
            is PickerType.Prepare -> R.string.prepare
        },
    )
    PickerSheetLayout(title = title, saveEnabled = isValid, onCancel = onCancel, onSave = onSave) {
        MinutesSecondsWheels(
            modifier = Modifier.fillMaxWidth(),
            selectedIndex = selectedMinuteIndex,
            items = minuteItems,
            onSelected = onMinutesChanged,
            secondSelectedIndex = selectedSecondIndex,
            secondItems = secondItems,
            onSecondSelected = onSecondsChanged,
        )
    }
}
