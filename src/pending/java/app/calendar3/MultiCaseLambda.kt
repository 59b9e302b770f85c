/*
 * Acts as a single function object whose behavior is chosen by kind, with each case casting its
 * input to the type it expects. Many cases only check the type and return Unit. Others tag
 * semantics nodes, build an animated transition, format text, convert between packed points and
 * vectors, add analytics parameters, or construct purchase and status values from lists. Kinds
 * outside 0 to 28 fall through to adding a checked analytics parameter.
 */
package app.calendar3

import adapter.DiagnosticsLog
import app.analytics.CommonUtils
import app.analytics2.ParamsBuilder
import app.common.FocusChange
import app.common.FocusStateListener
import app.ime.ScrollPosition
import app.ime.ImeActionOption
import app.ime.ScrollPosition as ImeScrollPosition
import app.workout.ui.ComposeItemAdapter
import app.workout.ui.VisibilityAdapter
import geometry.PackedPoint
import motion.Easings
import motion.Tween
import motion.Vector2D
import selection.SelectionDefaults
import semantics.Font
import status.Count
import status.FailureCode
import status.RecoverableFailure
import strings.StringBuilders
import text.Item
import text.Kind
import text.Purchase
import util.SemanticsHelpers
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale
import kotlin.reflect.KProperty
import kotlin.text.StringsKt

class MultiCaseLambda(private val kind: Int) : Function1<Any?, Any> {
    override operator fun invoke(input: Any?): Any {
        when (kind) {
            // Type-only cases like this one throw ClassCastException for input of another type and
            // otherwise do nothing.
            0 -> {
                input as YearMonth
                return Unit
            }
            1 -> {
                val receiver = input as Font
                // Attaches the test tag to the semantics receiver passed in.
                SemanticsHelpers.applyTestTag(
                    receiver, "\$this\$semantics", receiver, "history_today_button", receiver,
                )
                return Unit
            }
            2 -> {
                val receiver = input as Font
                SemanticsHelpers.applyTestTag(
                    receiver, "\$this\$semantics", receiver, "history_current_month", receiver,
                )
                return Unit
            }
            3 -> {
                input as Long
                return Unit
            }
            4 -> {
                input as List<*>
                return Unit
            }
            5 -> {
                input as ImeScrollPosition
                return Unit
            }
            6 -> {
                input as androidx.compose.animation.d_2
                // Incoming part starts after the outgoing part (35% of the total duration)
                val delay = (300 * 0.35f).toInt()
                val duration = 300 - delay
                val enterEasing = Easings.incoming
                // Both incoming tweens wait 105 and then run for 195, so they finish exactly at
                // the 300 total.
                val enter = androidx.compose.animation.j_2.c(Tween(duration, delay, enterEasing), 2)
                    .plus(androidx.compose.animation.j_2.e(Tween(duration, delay, enterEasing)))
                val exitEasing = Easings.outgoing
                // The outgoing tween runs for 105 with no delay and ends just as the incoming
                // tweens begin.
                return androidx.compose.animation.b_2.c(
                    enter,
                    androidx.compose.animation.j_2.d(Tween(delay, 0, exitEasing), 2),
                )
            }
            7 -> {
                input as ComposeItemAdapter.ComposeItemViewHolder
                return Unit
            }
            8 -> {
                input as LocalDate
                return Unit
            }
            9 -> {
                input as YearMonth
                return Unit
            }
            10 -> {
                input as VisibilityAdapter.VisibilityViewHolder
                return Unit
            }
            11 -> {
                val entry = input as Map.Entry<*, *>
                // Returns the formatted value, or an empty string when the entry value is null or
                // formatting yields null.
                val value = entry.value as String?
                if (value != null) {
                    val formatted = DiagnosticsLog.format(value)
                    if (formatted != null) {
                        return formatted
                    }
                }
                return ""
            }
            12 -> {
                val text = input as String
                val letter = kotlin.text.A_2.t(text)
                // Locale.ROOT keeps the uppercasing independent of the device language.
                return letter.toString().uppercase(Locale.ROOT)
            }
            13 -> {
                val text = input as String
                return StringsKt.T(text).toString()
            }
            14 -> {
                input as KProperty<*>
                // Ignores the property and always returns the same name.
                return "wasIssueSelected"
            }
            15 -> {
                val point = input as PackedPoint
                val packed = point.packedValue
                val vector: Vector2D
                // Both halves set to NaN mark an unspecified point
                if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    // The upper 32 bits become x's float bits and the lower 32 bits become y's.
                    val x = Float.fromBits((packed shr 32).toInt())
                    val y = Float.fromBits((point.packedValue and 0xffffffffL).toInt())
                    vector = Vector2D(x, y)
                } else {
                    vector = SelectionDefaults.unspecifiedVector
                }
                return vector
            }
            16 -> {
                val vector = input as Vector2D
                val x = vector.x
                val y = vector.y
                // Reverses the unpacking above: x's raw bits go to the upper half, and y's bits
                // are masked to 32 so a negative y cannot fill the upper half through sign
                // extension.
                val packed = (x.toRawBits().toLong() shl 32) or (0xffffffffL and y.toRawBits().toLong())
                return PackedPoint(packed)
            }
            17 -> {
                input as ImeActionOption
                return Unit
            }
            18 -> {
                input as FocusStateListener
                return Unit
            }
            19 -> {
                input as FocusStateListener
                return Unit
            }
            20 -> {
                input as FocusChange
                return Unit
            }
            21 -> {
                input as String
                return Unit
            }
            22 -> {
                input as String
                return Unit
            }
            23 -> {
                val params = input as ParamsBuilder
                // Adds the same context parameter as the next case.
                CommonUtils.putParam(params, "context", "notification")
                return Unit
            }
            24 -> {
                val params = input as ParamsBuilder
                CommonUtils.putParam(params, "context", "notification")
                return Unit
            }
            25 -> {
                val item = input as Item
                // Builds text that starts with "[", the product details and ", ", then passes the
                // purchase and ')' to the finish helper.
                return StringBuilders.finish(
                    StringBuilder("[").append(item.productDetails).append(", "),
                    item.purchase,
                    ')',
                )
            }
            26 -> {
                val list = input as List<*>
                // Reads the flag from index 0 and the kind from index 1, passing them to the
                // constructor in the opposite order; a null or missing element throws.
                val flag = (list[0] as Boolean?)!!
                val purchaseKind = (list[1] as Kind?)!!
                return Purchase(purchaseKind, flag)
            }
            27 -> {
                val intValue = input as Int
                return Count(intValue)
            }
            28 -> {
                val list = input as List<*>
                // Index 0 holds the failure code and index 1 the flag, in constructor order; a
                // null element throws.
                val code = (list[0] as FailureCode?)!!
                val flag = (list[1] as Boolean?)!!
                return RecoverableFailure(code, flag)
            }
        }
        // Reached only for kinds outside 0 to 28, since every listed case returns.
        val params = input as ParamsBuilder
        CommonUtils.putCheckedParam(params, "\$this\$event", "context", "constructor")
        return Unit
    }
}
