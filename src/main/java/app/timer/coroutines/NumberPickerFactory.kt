/*
 * NumberPickerFactory is an AndroidView factory that builds a platform NumberPicker whose
 * positions are the indexes of values, labelled with each value's toString(). Its constructor
 * arguments are applied only while the view is being built. After that, every scroll runs the
 * haptic tick, writes the new index into scrollState and passes it to onIndexChange, in that
 * order. PickerOverlayDrawer draws the selection band behind the picker, which takes over from the
 * dividers hidden on API 29 and up.
 */
package app.timer.coroutines

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.LayoutDirection
import app.ui.providers.HapticPerformer

/**
 * The AndroidView factory of NumberPicker: an android.widget.NumberPicker over [values] (shown as
 * text) at [selectedIndex], styled with [textSize] (packed sp), [textColor] and [typeface], padded
 * by [padding]. Each new index ticks the haptics, is kept in [scrollState] and goes to [onIndexChange].
 */
@Suppress("UNCHECKED_CAST")
internal class NumberPickerFactory(
    private val textSize: Long,
    private val textColor: Color,
    private val typeface: Typeface?,
    private val wrapSelectorWheel: Boolean,
    private val padding: PaddingValues?,
    private val layoutDirection: LayoutDirection,
    private val values: List<*>,
    private val selectedIndex: Int,
    private val onIndexChange: Function1<*, *>,
    private val scrollState: MutableIntState,
    private val haptic: HapticPerformer,
) : (Context) -> View {
    /**
     * A new picker is built on each call; nothing is cached between views.
     */
    override fun invoke(context: Context): View {
        val picker = NumberPicker(context)
        // The picker fills its parent's width and takes only the height it needs.
        picker.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so a
        // tap does not open the keyboard.
        picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        picker.minValue = 0
        // values must not be empty: with no values maxValue would be -1, which NumberPicker
        // rejects.
        picker.maxValue = values.size - 1
        // One label per index, so the label array's length matches the range 0..size-1.
        picker.displayedValues = values.map { it.toString() }.toTypedArray()
        // selectedIndex must be a valid index into values.
        picker.value = selectedIndex
        picker.wrapSelectorWheel = wrapSelectorWheel
        // The text size, text colour and divider height setters exist only from API 29; older
        // devices keep the default look. For example, 16.sp gives 16f, which times a scaledDensity
        // of 2.0 is 32px.
        if (Build.VERSION.SDK_INT >= 29) {
            // The sp value is the low 32 bits of the packed TextUnit.
            picker.textSize = Float.fromBits((textSize and 0xffffffffL).toInt()) * context.resources.displayMetrics.scaledDensity
            picker.textColor = textColor.toArgb()
            // Hiding the dividers leaves the selection marked only by PickerOverlayDrawer's band.
            picker.setSelectionDividerHeight(0)
        }
        // Dp values are turned into whole pixels by truncation: 8dp at a density of 2.75 gives
        // 22px.
        if (padding != null) {
            val density = context.resources.displayMetrics.density
            // Start and end are resolved against layoutDirection, so in right-to-left layouts they
            // map to the right and left edges.
            picker.setPadding(
                (padding.calculateStartPadding(layoutDirection).value * density).toInt(),
                (padding.calculateTopPadding().value * density).toInt(),
                (padding.calculateEndPadding(layoutDirection).value * density).toInt(),
                (padding.calculateBottomPadding().value * density).toInt(),
            )
        }
        if (typeface != null) {
            // The typeface is set only on the picker's TextView children; the rest of the wheel is
            // left as it is.
            for (i in 0 until picker.childCount) {
                (picker.getChildAt(i) as? android.widget.TextView)?.typeface = typeface
            }
        }
        // newVal is an index into values, not a value.
        picker.setOnValueChangedListener { _, _, newVal ->
            haptic.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove)
            // scrollState is updated before the callback, so a callback that reads it sees the new
            // index.
            scrollState.intValue = newVal
            (onIndexChange as (Int) -> Unit).invoke(newVal)
        }
        return picker
    }
}

/** Draws NumberPicker's selection band (the middle third) in the picker overlay colour behind the numbers. */
internal class PickerOverlayDrawer(private val color: Color) : (DrawScope) -> Unit {
    /**
     * The picker's height is split into three rows and the middle one is filled: at 300px high,
     * the band spans y = 100 to 200.
     */
    override fun invoke(scope: DrawScope) {
        val rowHeight = scope.size.height / 3
        // The 8dp corner radius is converted to pixels at the draw scope's density.
        scope.drawRoundRect(color, Offset(0f, rowHeight), Size(scope.size.width, rowHeight), CornerRadius(8.dp2px(scope)))
    }

    /**
     * Dp are turned into pixels: 8 at a density of 3.0 gives 24f.
     */
    private fun Int.dp2px(scope: DrawScope): Float = this * scope.density
}
