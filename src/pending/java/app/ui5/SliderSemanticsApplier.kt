/*
 * Semantics block for a slider: it marks the node disabled when enabled is false and always sets a
 * setProgress accessibility action.
 */
package app.ui5

import ranges.RangeBounds
import semantics.AccessibilityActionValue
import semantics.SemanticsActionKeys
import semantics.SemanticsConfig
import semantics.SemanticsDelegates
import semantics.SemanticsProps
import semantics.SemanticsReceiver

class SliderSemanticsApplier(
    val enabled: Boolean,
    val range: RangeBounds,
    val steps: Int,
    val value: Float,
    val onValueChange: Function1<Any?, Any?>,
    val onValueChangeFinished: Function0<Any?>,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val semantics = receiver as SemanticsReceiver
        if (!enabled) {
            SemanticsDelegates.properties
            val disabledKey = SemanticsProps.disabled
            (semantics as SemanticsConfig).set(disabledKey, Unit)
        }
        // The action's function is a SnapValueFunction built from the range, step count, current
        // value and both callbacks.
        val valueFunc = SnapValueFunction(range, steps, value, onValueChange, onValueChangeFinished)
        SemanticsDelegates.properties
        val setProgressKey = SemanticsActionKeys.setProgress
        (semantics as SemanticsConfig).set(setProgressKey, AccessibilityActionValue(null, valueFunc))
        return Unit
    }
}
