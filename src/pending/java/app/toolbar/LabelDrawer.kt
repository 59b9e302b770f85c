/*
 * Draws a set-count label on a Canvas: a filled SetLabelShape outline with the text "x" and the
 * multiplier on top. The text size is shrunk to fit the width minus padding. The text is then
 * placed near the vertical middle and aligned to the start side, following right-to-left layouts.
 * A single Paint held in SetLabelPaint is created on first use and reused, and each draw resets
 * its size, color and alignment.
 */
package app.toolbar

import android.content.Context
import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import fonts.AppFont
import typeface.loadTypeface

class LabelDrawer(
    private val color: Color,
    private val multiplier: Int,
    private val context: Context,
    private val paddingDp: Dp,
    private val textSize: TextUnit,
    private val textColor: Color,
    private val endPaddingDp: Dp,
    private val startPaddingDp: Dp,
) : (DrawScope) -> Unit {
    override operator fun invoke(
        `$this$Canvas`: DrawScope,
    ) {
        `$this$Canvas`.drawOutline(
            outline = SetLabelShape.createOutline(
                size = `$this$Canvas`.size,
                layoutDirection = `$this$Canvas`.layoutDirection,
                density = `$this$Canvas`,
            ),
            color = color,
        )
        val numberString = "x${multiplier}"
        // The Paint is created once, with the label typeface loaded from context; later draws from
        // any LabelDrawer reuse it, so each draw sets every field it relies on.
        if (!::SetLabelPaint.isInitialized) {
            SetLabelPaint = Paint().apply {
                typeface = loadTypeface(context, AppFont.Label)
            }
        }
        val numberPaint = SetLabelPaint
        numberPaint.textSize = with(`$this$Canvas`) {
            textSize.toPx()
        }
        numberPaint.color = textColor.toArgb()
        // The text is measured at the full size to decide the shrink factor.
        val textWidth = numberPaint.measureText(
            numberString,
        )
        val availableWidth = `$this$Canvas`.size.width -
                with(`$this$Canvas`) { paddingDp.toPx() }
        // scale stays 1 unless the text is wider than the space left after paddingDp.
        val scale = if (
            textWidth > availableWidth
        ) {
            // Width 100px minus 20px padding leaves 80, so text 100 wide gives 0.8; with textSize
            // 10sp the final size becomes 8sp minus 0.1sp, which is 7.9sp.
            availableWidth / textWidth
        } else {
            1f
        }
        // Shrinks the text so the label fits the available width
        numberPaint.textSize = with(`$this$Canvas`) {
            ((textSize * scale).value - .1f).sp.toPx()
        }
        // This is the full line height from the font metrics, used both for vertical placement and
        // for the baseline.
        val textH = numberPaint.run {
            fontMetrics.bottom - fontMetrics.top
        }
        val drawCanvas = `$this$Canvas`.drawContext.canvas
        val nativeCanvas = drawCanvas.nativeCanvas
        val save = nativeCanvas.save()
        // The drawing shifts down by 47% of the leftover height, so the line sits just above true
        // center.
        nativeCanvas.translate(
            0f,
            (`$this$Canvas`.size.height - textH) *
                    .47f,
        )
        // The translation is undone in finally, so the canvas state is restored even if drawing
        // throws.
        try {
            numberPaint.textAlign = if (
                `$this$Canvas`.layoutDirection ==
                LayoutDirection.Rtl
            ) {
                Paint.Align.RIGHT
            } else {
                Paint.Align.LEFT
            }
            // In RTL the text ends at the width minus endPaddingDp, otherwise it starts at
            // startPaddingDp; the baseline textH minus bottom equals minus top, which puts the
            // line's top at the translated origin.
            nativeCanvas.drawText(
                numberString,
                if (
                    `$this$Canvas`.layoutDirection ==
                    LayoutDirection.Rtl
                ) {
                    `$this$Canvas`.size.width -
                            with(`$this$Canvas`) {
                                endPaddingDp.toPx()
                            }
                } else {
                    with(`$this$Canvas`) { startPaddingDp.toPx() }
                },
                textH - numberPaint.fontMetrics.bottom,
                numberPaint,
            )
        } finally {
            nativeCanvas.restoreToCount(save)
        }
    }
}
