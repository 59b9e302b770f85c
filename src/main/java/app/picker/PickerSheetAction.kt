package app.picker

import androidx.fragment.app.DialogFragment

/**
 * A picker sheet's button action (PickerContent's onCancel is kind 2): closes the sheet without
 * handing a result back.
 */
class PickerSheetAction(private val sheet: DialogFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}
