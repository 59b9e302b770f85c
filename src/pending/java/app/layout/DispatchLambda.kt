/*
 * Acts as a three-argument function whose behaviour is fixed by kind. Kind 0 returns a remembered
 * wrapper around content, and any other kind renders ExpandableContent with a remembered callback.
 * Both paths cache inside a replaceable group, so the cached object is rebuilt only when content
 * has changed or the slot is still empty. The first argument is never read, and the second must be
 * the Composer.
 */
package app.layout

import androidx.compose.runtime.Composer
import app.exercises.ExerciseCallback
import app.widgets.ExpandableContent

class DispatchLambda(val kind: Int, val content: (Any?) -> Unit) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(a0: Any?, a1: Any?, a2: Any?): Any? = when (kind) {
        0 -> {
            val composer = a1 as Composer
            composer.startReplaceableGroup(-1608161351)
            val memoized = composer.changed(content)
            var rememberedValue = composer.rememberedValue()
            // Composer.Empty marks a slot that has not yet held a value, so the first call always
            // creates the wrapper.
            if (memoized || rememberedValue == Composer.Companion.Empty) {
                rememberedValue = RememberedLambda(content)
                composer.updateRememberedValue(rememberedValue)
            }
            val fn = rememberedValue as RememberedLambda
            composer.endReplaceableGroup()
            fn
        }
        else -> {
            val composer = a1 as Composer
            // The third argument carries the change bits for this call.
            val bits = (a2 as Number).toInt()
            // Bits 16 give 16 and 0x10 equal to 16, so the call is skipped when the composer
            // allows it. Bits 17 give 17, which is not 16, so it always composes.
            if ((bits and 0x11) != 16 || !composer.skipping) {
                composer.startReplaceableGroup(-373760443)
                val memoized2 = composer.changed(content)
                var rememberedValue2 = composer.rememberedValue()
                if (memoized2 || rememberedValue2 == Composer.Companion.Empty) {
                    rememberedValue2 = ExerciseCallback(2, content)
                    composer.updateRememberedValue(rememberedValue2)
                }
                val fn2 = rememberedValue2 as () -> Unit
                composer.endReplaceableGroup()
                ExpandableContent(0, composer, fn2, null)
            } else {
                // Skipping leaves the previously composed group in place without running its body.
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
