/*
 * Builds the cached draw step for a CacheDrawScope in one of two forms, and the constructor used
 * decides which form. Kind 0 keeps a () -> Any? and draws a tinted handle image over the content.
 * Kind 1 keeps a ColorRole and draws behind the content, with sizes scaled by density. The primary
 * constructor is private, so only the two public constructors can set kind, and the type held in
 * fn always matches the kind.
 */
package app.core2

import app.timer.DrawBehindAction
import app.settings.ColorRole
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

class DrawCacheLambda private constructor(
    val color: Color,
    val kind: Int,
    val fn: Any?,
    val enabled: Boolean
) : Function1<CacheDrawScope, DrawResult> {

    constructor(color: Color, fn: () -> Any?, enabled: Boolean) : this(color, 0, fn, enabled)

    constructor(role: ColorRole, enabled: Boolean, color: Color) : this(color, 1, role, enabled)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CacheDrawScope): DrawResult {
        return when (kind) {
            0 -> {
                val fn = fn as () -> Any?
                with(scope) {
                    // Half of the width stored in the high 32 bits of the packed size
                    val imageBitmap = createHandleImage(this, size.width / 2f)
                    val colorFilter = ColorFilter.tint(color)
                    val modifierNode = SelectionHandleDraw(fn, enabled, imageBitmap, colorFilter)
                    onDrawWithContent(modifierNode)
                }
            }
            else -> {
                val role = fn as ColorRole
                with(scope) {
                    // With density 2, screenPx2 is 46, borderWidth is 4 and offset is 44. The
                    // offset therefore sits half a border width inside screenPx2.
                    val screenPx2 = 23 * density
                    val borderWidth = 2f * density
                    val offset = screenPx2 - (borderWidth / 2f)
                    val action = DrawBehindAction(role, enabled, screenPx2, color, offset, borderWidth)
                    onDrawBehind(action)
                }
            }
        }
    }
}
