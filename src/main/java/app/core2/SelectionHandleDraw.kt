package app.core2

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import kotlin.math.ceil

/**
 * The text selection handle's picture, as Compose foundation draws it: a circle of [radius] with its
 * top-left quarter square, so the handle points up-left at the selection (an alpha mask, tinted when drawn).
 */
internal fun createHandleImage(scope: CacheDrawScope, radius: Float): ImageBitmap {
    val edge = ceil(radius).toInt() * 2
    val image = ImageBitmap(edge, edge, ImageBitmapConfig.Alpha8)
    CanvasDrawScope().draw(scope, scope.layoutDirection, Canvas(image), Size(edge.toFloat(), edge.toFloat())) {
        drawRect(Color.Black, size = size, blendMode = BlendMode.Clear)
        drawRect(Color.Black, topLeft = Offset.Zero, size = Size(radius, radius))
        drawCircle(Color.Black, radius = radius, center = Offset(radius, radius))
    }
    return image
}

/**
 * Draws the content, then the handle [image] while [iconVisible] says so; the left handle is the
 * right one mirrored.
 */
internal class SelectionHandleDraw(
    private val iconVisible: () -> Any?,
    private val isLeft: Boolean,
    private val image: ImageBitmap,
    private val colorFilter: ColorFilter,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        if (iconVisible() != true) return
        if (isLeft) {
            scope.scale(scaleX = -1f, scaleY = 1f) { drawImage(image = image, colorFilter = colorFilter) }
        } else {
            scope.drawImage(image = image, colorFilter = colorFilter)
        }
    }
}
