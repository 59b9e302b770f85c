package app.userinteraction

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import app.survey.SurveyResponseBinder
import com.zenrolio.foundation.android.userinteraction.survey.Response

/**
 * Kind 0: [target] is the subscription toggle and [item] its [ToggleViewFactory].
 * Any other kind: [target] is a [SurveyResponseBinder] and [item] the [Response] to add or remove.
 */
class CheckedChangeListener(
    private val kind: Int,
    private val target: Any,
    private val item: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException if kind does not match the target and item
                // types.
                val toggle = target as SwitchCompat
                val factory = item as ToggleViewFactory
                // Changes made while the toggle is disabled do not reach onToggled.
                if (toggle.isEnabled) {
                    factory.onToggled?.invoke(isChecked)
                }
            }
            else -> {
                val binder = target as SurveyResponseBinder
                // The collection from selectedResponses is changed directly, and that same
                // collection is passed to the callback.
                val responses = binder.selectedResponses
                val response = item as Response
                if (isChecked) {
                    responses.add(response)
                } else {
                    responses.remove(response)
                }
                binder.onResponsesChanged?.invoke(responses)
            }
        }
    }
}
