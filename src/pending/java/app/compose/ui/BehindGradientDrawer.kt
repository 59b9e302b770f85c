package app.compose.ui

import D0.F_2
import D0.o0_2
import D0.x_2
import F0.g_2

/**
 * Draw block for a backdrop. The variant picks which gradient layers are painted. The factor sets
 * how far down the overlay gradient starts.
 */
class BehindGradientDrawer(
    @JvmField val factor: Float,
    @JvmField val variant: Int
) : Function1<g_2, Unit> {
    override fun invoke(drawScope: g_2) {
        // Variants 0 and 1 paint the same two layers: a base gradient, then the overlay on top.
        // Any other variant paints only the overlay.
        when (variant) {
            0 -> {
                val brushes = x_2.Companion
                val baseStops = arrayOf(
                    Pair(0.0f, F_2(o0_2.e(4278417116L))),
                    Pair(0.41f, F_2(o0_2.e(4279474931L))),
                    Pair(1.0f, F_2(o0_2.e(4279474675L)))
                )
                // The base layer is drawn first so that the overlay, drawn next, lands on top of
                // it.
                g_2.f(drawScope, x_2.a_2.d(brushes, baseStops, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 126)
                val overlayStops = arrayOf(
                    Pair(0.0f, F_2(o0_2.c(469317))),
                    Pair(0.23f, F_2(o0_2.e(3809162842L))),
                    Pair(0.42f, F_2(o0_2.e(4278327597L)))
                )
                // The height sits in the low 32 bits of the packed size.
                val height = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
                val fullHeight = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
                // The overlay offset is height - (1 - factor) * fullHeight. Both values come from
                // the same packed size, so it equals factor * height. With factor 0.45 and a
                // height of 1000, the overlay starts at 450.
                g_2.f(
                    drawScope, x_2.a_2.d(brushes, overlayStops, height - (1 - factor) * fullHeight, 0.0f, 12), 0L, 0L, 0.0f,
                    null, 126
                )
            }
            1 -> {
                val brushes = x_2.Companion
                val baseStops = arrayOf(
                    Pair(0.0f, F_2(o0_2.e(4278417116L))),
                    Pair(0.41f, F_2(o0_2.e(4279474931L))),
                    Pair(1.0f, F_2(o0_2.e(4279474675L)))
                )
                g_2.f(drawScope, x_2.a_2.d(brushes, baseStops, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 126)
                val overlayStops = arrayOf(
                    Pair(0.0f, F_2(o0_2.c(469317))),
                    Pair(0.23f, F_2(o0_2.e(3809162842L))),
                    Pair(0.42f, F_2(o0_2.e(4278327597L)))
                )
                val height = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
                val fullHeight = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
                g_2.f(
                    drawScope, x_2.a_2.d(brushes, overlayStops, height - (1 - factor) * fullHeight, 0.0f, 12), 0L, 0L, 0.0f,
                    null, 126
                )
            }
            else -> {
                val brushes = x_2.Companion
                val overlayStops = arrayOf(
                    Pair(0.0f, F_2(o0_2.c(469317))),
                    Pair(0.23f, F_2(o0_2.e(3809162842L))),
                    Pair(0.42f, F_2(o0_2.e(4278327597L)))
                )
                // The overlay-only branch uses the same offset rule as the other two branches.
                val height = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
                val fullHeight = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
                g_2.f(
                    drawScope, x_2.a_2.d(brushes, overlayStops, height - (1 - factor) * fullHeight, 0.0f, 12), 0L, 0L, 0.0f,
                    null, 126
                )
            }
        }
    }
}
