package app.analytics

class BorderStroke(val width: Float, val brush: D0.x_2) {

    override fun equals(other: Any?) = this === other ||
            (other is BorderStroke && w1.h_2.a(width, other.width) && brush == other.brush)

    /**
     * Hashes the same two fields equals compares: 31 times the width hash plus the brush hash.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("BorderStroke(width=")
        S2.a_2.f(width, builder, ", brush=")
        return builder.append(brush).append(')').toString()
    }
}
