/*
 * Styles the CompoundButton for each survey response and keeps the shared list of responses plus
 * an optional listener. initButton sets the typeface, text, padding and a checked/unchecked tint,
 * then hands check changes to a CheckedChangeListener given this binder and the response. The tint
 * colors resolve lazily from the binder's context on first use.
 */
package app.survey

import com.zenrolio.interval.timer.R
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import app.ui.layout.DispatchFunction
import com.zenrolio.foundation.android.userinteraction.survey.Response
import common.CommonUtils
import media.AudioStreams
import app.userinteraction.CheckedChangeListener

internal class SurveyResponseBinder(
    val context: Context
) {
    companion object {
        /**
         * Rows pair with the colors in initButton by position: enabled and checked, then enabled
         * and unchecked; a disabled button matches neither row.
         */
        private val stateColors = arrayOf(
            intArrayOf(
                android.R.attr.state_enabled,
                android.R.attr.state_checked
            ),
            intArrayOf(
                android.R.attr.state_enabled,
                -android.R.attr.state_checked
            )
        )
    }

    var responseListener: DispatchFunction? = null
    /**
     * SurveyButtonListener reads this list when action 0 fires.
     */
    val responses = ArrayList<Response>()

    /** CheckedChangeListener's names for responses and responseListener. */
    val selectedResponses get() = responses
    val onResponsesChanged get() = responseListener

    private val checkedColor by lazy {
        AudioStreams.resolveColor(context, R.attr.colorSecondary)
    }

    private val uncheckedColor by lazy {
        ContextCompat.getColor(context, R.color.survey_unchecked)
    }

    fun initButton(button: CompoundButton, response: Response) {
        // Each call assigns a fresh runtime id, so buttons built here never share one.
        button.id = View.generateViewId()
        button.typeface = AudioStreams.getTypeface(button.context)
        button.setTextColor(ContextCompat.getColor(button.context, R.color.survey_text))
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        // Start padding 16dp, top and bottom 10dp; end keeps the button's existing padding.
        button.setPaddingRelative(
            CommonUtils.applyDimension(16f, TypedValue.COMPLEX_UNIT_DIP),
            CommonUtils.applyDimension(10f, TypedValue.COMPLEX_UNIT_DIP),
            button.paddingEnd,
            CommonUtils.applyDimension(10f, TypedValue.COMPLEX_UNIT_DIP)
        )
        // The color order must match the stateColors rows: checkedColor for checked,
        // uncheckedColor for unchecked.
        button.buttonTintList = ColorStateList(
            stateColors,
            intArrayOf(
                checkedColor,
                uncheckedColor
            )
        )
        button.setOnCheckedChangeListener(CheckedChangeListener(1, this, response))
    }
}
