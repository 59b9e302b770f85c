/*
 * Builds the trial toggle switch for the subscription screen and links its checked state to the
 * isToggleChecked property. A value assigned before createView is stored and applied when the
 * switch is made. A value assigned afterwards enables the switch and sets it.
 * CheckedChangeListener reports user and programmatic changes through onToggled, but only while
 * the switch is enabled.
 */
package app.userinteraction

import app.R
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import theme.resolveColor
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import kotlin.math.roundToInt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ToggleViewFactory : SubscriptionViewFactory {

    /**
     * Invoked with the new checked state by the kind-0 CheckedChangeListener, and only when the
     * switch is enabled.
     */
    var onToggled: ((Boolean) -> Unit)? = null

    /**
     * afterChange runs on every assignment, even an unchanged value. It enables the toggle before
     * setting isChecked, so the listener's enabled check passes and onToggled fires for this
     * programmatic change. When toggle is still null, the value is stored and createView applies it.
     */
    private var checkedStateSet = false

    private val checkedState = object : ObservableProperty<Boolean>(false) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            checkedStateSet = true
            toggle?.run {
                isEnabled = true
                isChecked = newValue
            }
        }
    }

    /**
     * Reading this gives the last value assigned, or false if none has been.
     */
    var isToggleChecked by checkedState

    var toggle: SwitchCompat? = null
        private set

    override fun createView(
        context: Context,
        parent: FrameLayout?,
        config: SubscriptionConfig
    ): View {

        // Eight dp becomes pixels using the system display density. For example, density 2.0 gives
        // 16 px, applied to both top and bottom.
        val verticalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
        ).roundToInt()

        return SwitchCompat(context).also {
            toggle = it
            it.id = R.id.subscription_toggle_button
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the switch fills the parent's width
            // and wraps its content height.
            it.layoutParams = ViewGroup.LayoutParams(-1, -2)
            it.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

            it.background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.tweak_colorBackground2))
                cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
                )
            }

            it.text = context.getString(R.string.subscription_trial)
            it.textSize = 14f
            it.setTextColor(resolveColor(context, R.attr.tweak_colorSubscriptionPrimary))
            it.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
                ).roundToInt(),
                verticalPadding,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics
                ).roundToInt(),
                verticalPadding
            )

            it.switchPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
            ).roundToInt()

            // Stays disabled until isToggleChecked is set
            it.isEnabled = checkedStateSet
            it.isChecked = isToggleChecked
            // The listener is attached after the checked state is restored, so restoring it here
            // never calls onToggled.
            it.setOnCheckedChangeListener(CheckedChangeListener(0, it, this))
        }
    }
}
