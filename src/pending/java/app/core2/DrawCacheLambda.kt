package app.core2

import app.timer.DrawBehindAction
import app.settings.ColorRole

/**
 * One class serves two draw callbacks. Each constructor fixes kind, so kind 0 always carries a
 * function in fn and kind 1 a ColorRole, which keeps the casts in invoke valid.
 */
class DrawCacheLambda private constructor(
    val color: Long,
    val kind: Int,
    val fn: Any?,
    val enabled: Boolean
) : Function1<A0.i_2, Any?> {

    constructor(color: Long, fn: () -> Any?, enabled: Boolean) : this(color, 0, fn, enabled)

    constructor(role: ColorRole, enabled: Boolean, color: Long) : this(color, 1, role, enabled)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: A0.i_2): Any? {
        return when (kind) {
            0 -> {
                val fn = fn as () -> Any?
                with(scope) {
                    // Half of the width stored in the high 32 bits of the packed size
                    val imageBitmap = T7.a_2.C(this, Float.fromBits((a.c() shr 32).toInt()) / 2f)
                    val colorFilter = D0.G_2.a_2.a(D0.G_2.b, color)
                    val modifierNode = I.v_2(fn, enabled, imageBitmap, colorFilter)
                    a(modifierNode)
                }
            }
            else -> {
                val role = fn as ColorRole
                with(scope) {
                    // Both sizes scale with density. At density 2, screenPx2 = 46 and borderWidth
                    // = 4, so offset = 46 - 2 = 44, which moves the border in by half its width.
                    val screenPx2 = 23 * getDensity()
                    val borderWidth = 2f * getDensity()
                    val offset = screenPx2 - (borderWidth / 2f)
                    val action = DrawBehindAction(role, enabled, screenPx2, color, offset, borderWidth)
                    a(A0.h_2(0, action))
                }
            }
        }
    }
}
