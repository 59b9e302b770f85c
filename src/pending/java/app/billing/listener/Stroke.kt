/*
 * Immutable stroke style holding a width, a miter limit, integer cap and join codes, and an
 * optional path effect. Equality compares all five fields. hashCode mixes them through HashUtils,
 * and toString turns the cap and join codes into names.
 */
package app.billing.listener

import app.ui.util2.HashUtils
import graphics.PathEffectSpec
import graphics.StrokeCaps
import graphics.StrokeJoins

class Stroke(
    val width: Float = 0.0f,
    val miter: Float = 4.0f,
    val cap: Int = 0,
    val join: Int = 0,
    val pathEffect: PathEffectSpec? = null
) : StyleBase() {
    companion object

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) return false
        val rhs = other as Stroke
        return width == rhs.width &&
                miter == rhs.miter &&
                cap == rhs.cap &&
                join == rhs.join &&
                pathEffect == rhs.pathEffect
    }

    override fun hashCode(): Int {
        // Starts from width's hash times 31, then mixes in miter, cap and join; the path-effect
        // hash is added last, and a null pathEffect adds 0.
        var result = width.hashCode() * 31
        result = HashUtils.combineFloat(result, miter, 31)
        result = HashUtils.combineInt(cap, result, 31)
        result = HashUtils.combineInt(join, result, 31)
        result += pathEffect?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        // Cap code 0 prints as Butt and join code 0 as Miter; any code other than 0 and the named
        // constants prints Unknown.
        val capString = when (cap) {
            0 -> "Butt"
            StrokeCaps.ROUND -> "Round"
            StrokeCaps.SQUARE -> "Square"
            else -> "Unknown"
        }
        val joinString = when (join) {
            0 -> "Miter"
            StrokeJoins.ROUND -> "Round"
            StrokeJoins.BEVEL -> "Bevel"
            else -> "Unknown"
        }
        return "Stroke(" +
                "width=$width, " +
                "miter=$miter, " +
                "cap=$capString, " +
                "join=$joinString, " +
                "pathEffect=$pathEffect)"
    }
}
