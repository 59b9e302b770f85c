/*
 * Paints a vertical-gradient backdrop over the whole draw area, with factor setting where the
 * overlay band begins. Variants 0 and 1 run identical code: first a three-stop base gradient
 * spanning the full height, then the overlay on top of it. Any other variant draws only the
 * overlay. The overlay start works out to factor times the height, so a larger factor pushes the
 * band lower.
 */
package app.compose.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

class BehindGradientDrawer(
    @JvmField val factor: Float,
    @JvmField val variant: Int
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        when (variant) {
            0 -> {
                val brushes = Brush.Companion
                val baseStops = arrayOf(
                    Pair(0.0f, Color(4278417116L)),
                    Pair(0.41f, Color(4279474931L)),
                    Pair(1.0f, Color(4279474675L))
                )
                // Base layer, drawn before the overlay so the overlay lands above it; with the
                // default startY and endY its stop offsets are fractions of the full height.
                drawScope.drawRect(brushes.verticalGradient(*baseStops))
                val overlayStops = arrayOf(
                    Pair(0.0f, Color(469317)),
                    Pair(0.23f, Color(3809162842L)),
                    Pair(0.42f, Color(4278327597L))
                )
                // The height sits in the low 32 bits of the packed size.
                val height = drawScope.size.height
                val fullHeight = drawScope.size.height
                // startY = height - (1 - factor) * height = factor * height; e.g. factor 0.45 on a
                // 1000 px area gives 450, so the overlay stops run from 450 to the bottom, and
                // above 450 the first stop colour is clamped.
                drawScope.drawRect(
                    brushes.verticalGradient(*overlayStops, startY = height - (1 - factor) * fullHeight)
                )
            }
            1 -> {
                val brushes = Brush.Companion
                val baseStops = arrayOf(
                    Pair(0.0f, Color(4278417116L)),
                    Pair(0.41f, Color(4279474931L)),
                    Pair(1.0f, Color(4279474675L))
                )
                drawScope.drawRect(brushes.verticalGradient(*baseStops))
                val overlayStops = arrayOf(
                    Pair(0.0f, Color(469317)),
                    Pair(0.23f, Color(3809162842L)),
                    Pair(0.42f, Color(4278327597L))
                )
                val height = drawScope.size.height
                val fullHeight = drawScope.size.height
                drawScope.drawRect(
                    brushes.verticalGradient(*overlayStops, startY = height - (1 - factor) * fullHeight)
                )
            }
            else -> {
                val brushes = Brush.Companion
                val overlayStops = arrayOf(
                    Pair(0.0f, Color(469317)),
                    Pair(0.23f, Color(3809162842L)),
                    Pair(0.42f, Color(4278327597L))
                )
                // Same start position as the other branches, but nothing is drawn before it here.
                val height = drawScope.size.height
                val fullHeight = drawScope.size.height
                drawScope.drawRect(
                    brushes.verticalGradient(*overlayStops, startY = height - (1 - factor) * fullHeight)
                )
            }
        }
    }
}
