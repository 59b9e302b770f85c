package app.feedback.response

import androidx.compose.material3.CheckboxColors
import androidx.compose.ui.graphics.Color

/**
 * The response item's check box colours. The box is shown disabled (the whole row takes the
 * click), so its disabled colours carry the state: filled with the item's checked border blue and a
 * white check mark when checked, an empty box with the unchecked border grey otherwise.
 */
internal fun ResponseCheckboxColors(): CheckboxColors {
    val checkedBlue = Color(0xFF2B91F0)
    val uncheckedGrey = Color(0xFF3F444B)
    return CheckboxColors(
        checkedCheckmarkColor = Color.White,
        uncheckedCheckmarkColor = Color.Transparent,
        checkedBoxColor = checkedBlue,
        uncheckedBoxColor = Color.Transparent,
        disabledCheckedBoxColor = checkedBlue,
        disabledUncheckedBoxColor = Color.Transparent,
        disabledIndeterminateBoxColor = checkedBlue,
        checkedBorderColor = checkedBlue,
        uncheckedBorderColor = uncheckedGrey,
        disabledBorderColor = checkedBlue,
        disabledUncheckedBorderColor = uncheckedGrey,
        disabledIndeterminateBorderColor = checkedBlue,
    )
}
