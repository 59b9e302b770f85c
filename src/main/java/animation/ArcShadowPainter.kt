/*
 * Draws one frame of an animated round indicator: a radial glow, two faint rings, a white disc
 * with a drop shadow, and an image that turns upright as it grows. The three providers are read
 * once at the start of each draw, so a change to them only shows on the next draw. Scale sets the
 * glow's opacity, alpha sets the disc radius, and size sets the rings, the image width and the
 * image rotation.
 */
package animation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.center

class ArcShadowPainter(
    val scaleProvider: () -> Float,
    val alphaProvider: () -> Float,
    val sizeProvider: () -> Float,
    val paint: Paint,
    val color: Color,
    val shadowColor: Color,
    val image: ImageBitmap,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val scale = scaleProvider()
        val alpha = alphaProvider()
        val size = sizeProvider()

        // glow that fades out towards the edge
        drawCircle(
            brush = Brush.radialGradient(
                0F to Color.White.copy(alpha = scale * 0.5F),
                1F to Color.Transparent,
            ),
            radius = this.size.minDimension / 2F,
            center = center,
        )
        drawCircle(Color.White.copy(alpha = 0.15F), this.size.minDimension * 0.5F * size)
        drawCircle(Color.White.copy(alpha = 0.15F), this.size.minDimension * 0.5F * 0.76F * size)

        // The disc and the image are both sized from 53% of the shorter side of the canvas.
        val size53 = this.size.minDimension * 0.53F

        drawContext.canvas.apply {
            // The native color and shadow layer of the passed Paint are overwritten on every draw,
            // so anything else that uses this Paint sees them too.
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = color.toArgb()
            frameworkPaint.setShadowLayer(20F, 0F, 5F, shadowColor.toArgb())
            drawCircle(center, alpha * (size53 * 0.5F), paint)
        }

        // For example, a 200 px short side gives size53 106, so at size 1 the image is 53 px
        // square; toInt truncates any fraction.
        val dstWidth = (size53 * 0.5F * size).toInt()
        val imageSize = IntSize(dstWidth, dstWidth)

        // At size 0 the image is turned 90 degrees, at 0.5 it is turned 45, and at 1 it is not
        // turned.
        val arcStartAngle = 90F * (1 - size)

        // the image is centered and turned upright while size grows to 1
        rotate(arcStartAngle, center) {
            drawImage(
                image = image,
                dstOffset = IntOffset(
                    center.x.toInt() - imageSize.center.x,
                    center.y.toInt() - imageSize.center.y,
                ),
                dstSize = imageSize,
            )
        }
    }
}
