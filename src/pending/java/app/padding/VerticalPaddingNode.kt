package app.padding

import app.compat.CompatUtils
import app.compat.LocalThemeA
import app.compat.LocalThemeB
import compose.modifier.s_2
import U0.O_2
import U0.Q_2
import W0.F_2
import W0.n_2
import w1.c_2

internal class VerticalPaddingNode(
    val addStartPadding: Boolean = false,
    val addEndPadding: Boolean = false,
) : s_2(), F_2, n_2 {
    override fun measure_3p2s80s(
        scope: androidx.compose.ui.layout.n_2,
        measurable: O_2,
        constraints: Long,
    ): Q_2 {
        // Each padding is read from its composition local only when its flag is set, otherwise it
        // is 0.
        val muteExtraPadding =
            if (addEndPadding) CompatUtils.readCompositionLocal(this, LocalThemeB) as Int else 0
        val toolsExtraPadding =
            if (addStartPadding) CompatUtils.readCompositionLocal(this, LocalThemeA) as Int else 0
        val padding = muteExtraPadding + toolsExtraPadding
        // Measure with the padding taken off the available height, then add it back to the layout size
        val measured = measurable.I(c_2.i(0, -padding, constraints))
        val currentWidth = c_2.g(measured.a, constraints)
        val currentHeight = c_2.f(measured.b + padding, constraints)
        // Only the start padding shifts the content. With start 8 and end 4, padding is 12,
        // content sits at y 8 and 4 stays free below it.
        return androidx.compose.ui.layout.n_2.b0(
            scope,
            currentWidth,
            currentHeight,
            PaddedPlacementBlock(measured, toolsExtraPadding),
        )
    }
}
