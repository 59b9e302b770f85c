/*
 * Holds two packed Long colors and gives them value equality, a hash and a readable string.
 */
package app.core2

import format.ColorStrings
import kotlin.jvm.internal.DefaultConstructorMarker

class SelectionColors(
    val selectionHandleColor: Long,
    val selectionBackgroundColor: Long,
    marker: DefaultConstructorMarker?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectionColors) {
            return false
        }
        val otherColors = other as SelectionColors
        // Compares the colors pairwise through D0.F_2.c, handle with handle and background with
        // background.
        return D0.F_2.c(
            selectionHandleColor,
            otherColors.selectionHandleColor
        ) && D0.F_2.c(
            selectionBackgroundColor,
            otherColors.selectionBackgroundColor
        )
    }

    /**
     * The hash is 31 times the handle hash plus the background hash. For example, handle 1L and
     * background 2L give 31 + 2 = 33.
     */
    override fun hashCode(): Int {
        val handleHash = selectionHandleColor.hashCode() * 31
        val bgHash = selectionBackgroundColor.hashCode()
        return handleHash + bgHash
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("SelectionColors(selectionHandleColor=")
        // The handle color and the next field's label go to ColorStrings.appendColor along with
        // the builder. The background color is then appended through D0.F_2.i.
        ColorStrings.appendColor(selectionHandleColor, ", selectionBackgroundColor=", sb)
        sb.append(D0.F_2.i(selectionBackgroundColor))
        sb.append(')')
        return sb.toString()
    }
}
