/*
 * Immutable float rectangle given by its four edges; every operation returns a new Rect2. contains
 * treats the box as half-open: the left and top edges count as inside, the right and bottom edges
 * do not. equals compares edges with Float.compareTo, so NaN equals NaN while 0.0f and -0.0f
 * differ. hashCode mixes the same four values with factor 31, which keeps it consistent with
 * equals.
 */
package geometry

import format.toDisplayString

class Rect2(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
) {

    /**
     * With Rect2(0, 0, 10, 10), the point (0, 0) is inside but (10, 5) is not, because the right
     * edge is excluded.
     */
    operator fun contains(offset: Offset): Boolean {
        val x = offset.dx
        val y = offset.dy
        return x >= left && x < right && y >= top && y < bottom
    }

    fun getCenter(): Offset {
        // For Rect2(2, 4, 6, 10) this gives half the width plus left, which is 4, and half the
        // height plus top, which is 7.
        return Offset((right - left) / 2.0f + left, (bottom - top) / 2.0f + top)
    }

    fun getSize(): Size {
        return Size(right - left, bottom - top)
    }

    fun getTopLeft(): Offset {
        return Offset(left, top)
    }

    /**
     * Disjoint inputs give inverted edges rather than Zero: (0, 0, 5, 5) with (10, 10, 20, 20)
     * yields (10, 10, 5, 5), which isEmpty reports as empty.
     */
    fun intersect(other: Rect2): Rect2 {
        return Rect2(
            maxOf(left, other.left),
            maxOf(top, other.top),
            minOf(right, other.right),
            minOf(bottom, other.bottom),
        )
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is Rect2 &&
            left.compareTo(other.left) == 0 &&
            top.compareTo(other.top) == 0 &&
            right.compareTo(other.right) == 0 &&
            bottom.compareTo(other.bottom) == 0
    }

    fun isEmpty(): Boolean {
        // A zero-width or inverted rectangle counts as empty, so Zero is empty.
        return left >= right || top >= bottom
    }

    infix fun overlaps(other: Rect2): Boolean {
        // The comparisons are strict, so two rectangles that only share an edge, such as (0, 0, 5,
        // 5) and (5, 0, 10, 5), do not overlap.
        return left < other.right && other.left < right &&
            top < other.bottom && other.top < bottom
    }

    fun translate(dx: Float, dy: Float): Rect2 {
        return Rect2(left + dx, top + dy, right + dx, bottom + dy)
    }

    override fun hashCode(): Int {
        var h = left.hashCode()
        h = h * 31 + top.hashCode()
        h = h * 31 + right.hashCode()
        return h * 31 + bottom.hashCode()
    }

    /**
     * Gives the same result as translate with offset.dx and offset.dy.
     */
    operator fun plus(offset: Offset): Rect2 {
        val x = offset.dx
        val y = offset.dy
        return Rect2(left + x, top + y, right + x, bottom + y)
    }

    override fun toString(): String {
        return "Rect.fromLTRB(" +
            "${left.toDisplayString()}, " +
            "${top.toDisplayString()}, " +
            "${right.toDisplayString()}, " +
            "${bottom.toDisplayString()})"
    }

    companion object {
        @JvmField
        val Zero: Rect2 = Rect2(0.0f, 0.0f, 0.0f, 0.0f)
    }
}
