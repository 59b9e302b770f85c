/*
 * Draws content shifted down and scaled by a scroll value read on each draw pass; instances are
 * passed to drawWithContent.
 */
package app.lesson.ui

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.util.lerp

/**
 * 根据滚动位置对内容做视差平移和缩放后绘制
 *
 * @param scrollProvider 滚动值提供者
 */
class ScrollFadeDrawer(
    private val scrollProvider: () -> Int
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        val scroll = scrollProvider()
        // 内容随滚动下移滚动距离的一半
        val translation = scroll.toFloat() * 0.5f
        // 缩放过渡的范围：高度的 30%
        val baseValue = drawScope.size.height * 0.3f
        // t falls from 1 at scroll 0 to 0 at baseValue and is clamped to that range. For example,
        // height 1000 and scroll 150 give t 0.5, scale 1.1 and translation 75.
        val t = ((baseValue - scroll.toFloat()) / baseValue).coerceIn(0f, 1f)
        // 未滚动时放大 1.2 倍，滚动到过渡范围末端时恢复原大小
        val scaleFactor = lerp(1.2f, 1.0f, 1 - t)
        // Only the top edge is extended past the bounds, by 100 px, so shifted or enlarged content
        // is cut at the other three edges.
        drawScope.clipRect(top = -100f) {
            translate(top = translation) {
                scale(scaleFactor) {
                    drawScope.drawContent()
                }
            }
        }
    }
}
