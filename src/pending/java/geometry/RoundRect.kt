/*
 * Immutable rectangle with a separate CornerRadius for each corner; every radius defaults to
 * CornerRadius.Zero. Width and height are plain edge differences and turn negative when an edge
 * pair is inverted. equals compares the edges with Float.compareTo and the radii with ==. hashCode
 * folds the same eight values in the same order with factor 31, so the two stay consistent.
 * toString prints the compact form when all four radii match and lists each corner otherwise.
 */
package geometry

import format.toDisplayString

class RoundRect(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
    val topLeftRadius: CornerRadius = CornerRadius.Zero,
    val topRightRadius: CornerRadius = CornerRadius.Zero,
    val bottomRightRadius: CornerRadius = CornerRadius.Zero,
    val bottomLeftRadius: CornerRadius = CornerRadius.Zero,
) {

    /**
     * No ordering is enforced, so top 10 with bottom 4 returns -6.
     */
    fun getHeight(): Float {
        return bottom - top
    }

    fun getWidth(): Float {
        return right - left
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is RoundRect &&
            left.compareTo(other.left) == 0 &&
            top.compareTo(other.top) == 0 &&
            right.compareTo(other.right) == 0 &&
            bottom.compareTo(other.bottom) == 0 &&
            topLeftRadius == other.topLeftRadius &&
            topRightRadius == other.topRightRadius &&
            bottomRightRadius == other.bottomRightRadius &&
            bottomLeftRadius == other.bottomLeftRadius
    }

    override fun hashCode(): Int {
        var h = left.hashCode()
        h = h * 31 + top.hashCode()
        h = h * 31 + right.hashCode()
        h = h * 31 + bottom.hashCode()
        h = h * 31 + topLeftRadius.hashCode()
        h = h * 31 + topRightRadius.hashCode()
        h = h * 31 + bottomRightRadius.hashCode()
        return h * 31 + bottomLeftRadius.hashCode()
    }

    override fun toString(): String {
        val rectString = "${left.toDisplayString()}, ${top.toDisplayString()}, ${right.toDisplayString()}, ${bottom.toDisplayString()}"
        // The three chained comparisons establish by transitivity that all four radii are equal;
        // any mismatch falls through to the full listing of each corner.
        if (topLeftRadius != topRightRadius ||
            topRightRadius != bottomRightRadius ||
            bottomRightRadius != bottomLeftRadius
        ) {
            return buildString {
                append("RoundRect(")
                append("rect=")
                append(rectString)
                append(", ")
                append("topLeft=")
                append(topLeftRadius.toString())
                append(", ")
                append("topRight=")
                append(topRightRadius.toString())
                append(", ")
                append("bottomRight=")
                append(bottomRightRadius.toString())
                append(", ")
                append("bottomLeft=")
                append(bottomLeftRadius.toString())
                append(')')
            }
        }

        // All corners share one radius
        val radiusX = topLeftRadius.x
        // With all corners equal, the top-left radius stands for every corner.
        val radiusY = topLeftRadius.y
        // Equal x and y radii print as one radius value; for example x 4 with y 2 prints both
        // values instead.
        if (radiusX == radiusY) {
            return "RoundRect(rect=$rectString, radius=${radiusX.toDisplayString()})"
        }
        return "RoundRect(rect=$rectString, x=${radiusX.toDisplayString()}, y=${radiusY.toDisplayString()})"
    }

    companion object {
        val Zero: RoundRect = createRoundRect(0.0f, 0.0f, 0.0f, 0.0f, CornerRadius.Zero)
    }
}
