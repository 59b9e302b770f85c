/*
 * Passes the search field's text and three checkbox states to the events fragment. Only
 * onTextChanged acts; the other two callbacks do nothing.
 */
package app.debugmenu

import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox

import java.util.Locale

/**
 * Re-filters the event list on every text change, using the lower-cased query and the current checkbox states.
 */
class MenuFilterWatcher(val bridge: EventsHistoryFragment,
                                 val firstCheckBox: CheckBox,
                                 val secondCheckBox: CheckBox,
                                 val thirdCheckBox: CheckBox
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = Unit
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The checkbox order follows updateEvents' parameter order: first, second, third.
        val isStopParam = firstCheckBox.isChecked
        val isStartParam = secondCheckBox.isChecked
        val isAnalyticsParam = thirdCheckBox.isChecked


        // A null text gives a null query, and Locale.ROOT keeps lower-casing the same whatever the
        // device locale.
        var query: String? = s?.toString()
        query = query?.lowercase(Locale.ROOT)
        bridge.updateEvents(query, isStopParam, isStartParam, isAnalyticsParam)
    }
}
