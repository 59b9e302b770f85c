package app.setters

import androidx.compose.runtime.MutableIntState

/**
 * A picker column's onItemSelect: stores the newly selected row in [index] (PickerContent uses
 * kind 3 for the minutes column and 4 for the seconds column).
 */
class IndexSetter(private val index: MutableIntState, private val kind: Int) : (Int) -> Unit {
    override fun invoke(selected: Int) {
        index.intValue = selected
    }
}
