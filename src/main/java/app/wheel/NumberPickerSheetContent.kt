package app.wheel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.picker.IntPickerSheet
import app.picker.NumberPicker
import app.pickerui.PickerSheetLayout
import com.zenrolio.interval.timer.R

/**
 * The set count sheet (IntPickerSheet via NumberPickerContent): one wheel of the sheet's labels
 * seeded with [initialIndex]; [selectedIndex] follows the wheel, and done hands the value at that
 * position back to the sheet's listener.
 */
@Composable
fun NumberPickerSheetContent(sheet: IntPickerSheet, initialIndex: Int, selectedIndex: MutableIntState) {
    val values = sheet.values
    PickerSheetLayout(
        title = stringResource(R.string.sets),
        saveEnabled = selectedIndex.intValue in values.indices,
        onCancel = { sheet.dismiss() },
        onSave = { sheet.deliverValue(values[selectedIndex.intValue]) },
    ) {
        NumberPicker(
            value = initialIndex,
            items = sheet.items,
            onItemSelect = { selectedIndex.intValue = it },
            modifier = Modifier.fillMaxWidth(),
            textSize = 47.sp,
        )
    }
}
