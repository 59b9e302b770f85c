/*
 * Implements a single two-argument function object whose behaviour is chosen by the integer kind
 * fixed at construction. Each call casts its untyped arguments to the types its branch expects,
 * and a wrong type throws ClassCastException. Branches 0, 4 and 7 and the fallback call a
 * composable with the Composer and recomputed change flags. The others check types, fold or map
 * values, or sync a saved-state map.
 */
package app.exercise4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.screens.PlaceholderScreen
import app.settings.ColorRole
import app.ui.list.ItemAdapter2
import app.ui.list.ItemAdapter
import app.ui.preset.ExerciseItem
import kotlin.coroutines.CoroutineContext

class DispatchLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is ignored; only kind selects the branch.
     */
    constructor(unused: Int, kind: Int) : this(kind)

    override fun invoke(first: Any?, second: Any?): Any? {
        // Any kind outside 0 to 7 falls to the else branch and makes its call instead of throwing.
        return when (kind) {
            0 -> {
                second as Int
                // The Int argument is only type-checked. The flags passed on are always derived
                // from 1 by updateChangedFlags.
                DefaultTopBar(first as Composer, updateChangedFlags(1))
                Unit
            }
            1 -> {
                first as ItemAdapter
                second as ItemAdapter2.Entry
                Unit
            }
            2 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // Folds coroutine context elements into a comma-separated string. The first
                // element contributes just its own text, and adding a second element B then gives
                // "A, B".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            // Maps an ExerciseItem to its id. The Int argument is only type-checked.
            3 -> {
                first as Int
                (second as ExerciseItem).id
            }
            4 -> {
                second as Int
                PlaceholderScreen(first as Composer, updateChangedFlags(1))
                Unit
            }
            5 -> {
                first as t0.c_2
                val holder = second as t0.e_2
                // holder.a is the map being updated. holder.b supplies three parallel arrays:
                // metadata marks which slots hold entries, and keys and values share each slot's
                // index.
                val savedStates = holder.a
                val registries = holder.b
                val keys = registries.b
                val values = registries.c
                val metadata = registries.a
                // A metadata array shorter than 2 gives a negative lastIndex, and the walk is
                // skipped.
                val lastIndex = metadata.size - 2
                // walks every occupied slot of the hash map's metadata groups
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // Every group before lastIndex scans 8 slots, and lastIndex scans 7.
                            // For example, with lastIndex 2: at group 0, (0 - 2).inv() is 1 and
                            // ushr 31 gives 0, so 8 slots; at group 2, (0).inv() is -1 and ushr 31
                            // gives 1, so 7 slots.
                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A low byte below 128 marks a filled slot. The shift by 8 at the
                                // end of each pass brings the next slot's byte down.
                                if ((slots and 0xffL) < 128L) {
                                    // Each group covers 8 slots, so group 2, slot 3 is index 19.
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val map = (values[index] as t0.h_2).b()
                                    // An empty map from b() removes the key, so no empty entry is
                                    // kept. Otherwise the key's entry is replaced.
                                    if (map.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, map)
                                    }
                                }
                                slots = slots shr 8
                            }
                            // A group with fewer than 8 slots is the last one, so the loop ends
                            // here.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                // Returns null in place of an empty map.
                if (savedStates.isEmpty()) null else savedStates
            }
            6 -> {
                first as Int
                // After the casts, the ColorRole argument itself is the result.
                second as ColorRole
            }
            7 -> {
                second as Int
                // Kind 7 and the fallback call two different members of t0.a_2 with the same
                // Composer and flags.
                t0.a_2.d(first as Composer, updateChangedFlags(1))
                Unit
            }
            else -> {
                second as Int
                t0.a_2.g(first as Composer, updateChangedFlags(1))
                Unit
            }
        }
    }
}
