/*
 * A draw-behind callback that draws an old row of spans (startItems) and a new row (endItems) on
 * one line and animates between them using the shared progress state. Spans that match at the same
 * index are drawn once, unchanged. Where they differ, the old span slides by spacing and fades out
 * while the new one fades in from the opposite side. The whole row is shifted by an alignment
 * offset inside a translate that is always undone in finally.
 */
package app.ui5

import app.billing.listener.OnboardingLogger
import app.billing.model.AnnotationSpan
import app.billing.model.SpanDrawer
import app.platform.TextAlign
import app.ui.util2.CommonUtilsKt
import app.util.AnimatedFloatState

class DrawBehindArrangement(
    private val startItems: List<AnnotationSpan>,
    private val endItems: List<AnnotationSpan>,
    private val alignment: Int,
    private val packedSize: Long,
    private val spacing: Float,
    private val progress: AnimatedFloatState,
) : (OnboardingLogger) -> Unit {

    override fun invoke(drawScope: OnboardingLogger) {
        val progress = progress
        // The high 32 bits of each packedSize are the amount currentX advances per span, so these
        // are the total run lengths of the old row (startItems) and the new row (endItems).
        val maxRowHeight = startItems.sumOf { (it.packedSize shr 32).toInt() }
        val previousMaxRowHeight = endItems.sumOf { (it.packedSize shr 32).toInt() }
        // This extra shift is applied only to old spans, so the old row keeps its alignment inside
        // the new row's span; for example, with Center, a new total of 100 and an old total of 60,
        // old spans move right by (100 - 60) * 0.5 = 20.
        val previousItemPrefix = if (alignment == TextAlign.Left) 0.0f
        else if (alignment == TextAlign.Start) when (drawScope.layoutDirection.ordinal) {
            0 -> 0.0f
            1 -> (previousMaxRowHeight - maxRowHeight).toFloat()
            else -> throw NoWhenBranchMatchedException()
        }
        else if (alignment == TextAlign.Center) (previousMaxRowHeight - maxRowHeight) * 0.5f
        else if (alignment == TextAlign.End) when (drawScope.layoutDirection.ordinal) {
            // The old row's end is matched to the new row's end.
            0 -> (previousMaxRowHeight - maxRowHeight).toFloat()
            1 -> 0.0f
            else -> throw NoWhenBranchMatchedException()
        }
        else if (alignment == TextAlign.Right) (previousMaxRowHeight - maxRowHeight).toFloat()
        else CommonUtilsKt.unreachable()
        // This places the new row inside the drawing area, whose extent is read as float bits from
        // the high half of size; for example, with Center, 300 and a new total of 100, this gives
        // 100.
        val itemPrefix = if (alignment == TextAlign.Left) 0.0f
        else if (alignment == TextAlign.Start) when (drawScope.layoutDirection.ordinal) {
            0 -> 0.0f
            1 -> java.lang.Float.intBitsToFloat((drawScope.size shr 32).toInt()) - previousMaxRowHeight
            else -> throw NoWhenBranchMatchedException()
        }
        else if (alignment == TextAlign.Center) (java.lang.Float.intBitsToFloat((drawScope.size shr 32).toInt()) - previousMaxRowHeight) * 0.5f
        else if (alignment == TextAlign.End) when (drawScope.layoutDirection.ordinal) {
            0 -> java.lang.Float.intBitsToFloat((drawScope.size shr 32).toInt()) - previousMaxRowHeight
            1 -> 0.0f
            else -> throw NoWhenBranchMatchedException()
        }
        else if (alignment == TextAlign.Right) java.lang.Float.intBitsToFloat((drawScope.size shr 32).toInt()) - previousMaxRowHeight
        else CommonUtilsKt.unreachable()
        // The translate is undone in the finally block at the end, so the canvas transform is
        // restored even if a draw throws.
        drawScope.drawContext.transform.translate(itemPrefix, 0.0f)
        try {
            var currentX = 0.0f
            // The loop runs to the longer list, and getOrNull gives null for an index past the end
            // of the shorter one.
            val maxItemCount = maxOf(endItems.size, startItems.size)
            var index = 0
            while (index < maxItemCount) {
                val previousItem = startItems.getOrNull(index)
                val currentItem = endItems.getOrNull(index)
                val width = packedSize
                // Equal spans at the same index are drawn once at full alpha with no vertical
                // offset, so they do not take part in the animation.
                if (currentItem != null && currentItem == previousItem) {
                    // The x position goes in the high 32 bits and the y position in the low 32
                    // bits, both as raw float bits.
                    val assetRelativePosition = (java.lang.Float.floatToRawIntBits(currentX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xFFFFFFFFL)
                    SpanDrawer.draw(drawScope, currentItem, width, assetRelativePosition, 1.0f, 240)
                    currentX += (currentItem.packedSize shr 32).toInt().toFloat()
                    index++
                } else {
                    // currentYOffset is the alpha of the incoming item, previousYOffset its vertical offset
                    val currentYOffset: Float
                    val previousYOffset: Float
                    if (progress.value > 0.0f) {
                        val alpha = 1.0f
                        // When progress is 1 this gives 1, at 0.75 it gives 0.5, and at 0.5 or
                        // below it gives 0, so the old span is gone halfway through.
                        val scaleAlpha = ((0.5f - (alpha - progress.value)) / 0.5f).coerceIn(0.0f, 1.0f)
                        // A new span with no old counterpart is shown at once at full alpha and in
                        // place.
                        if (previousItem == null) {
                            currentYOffset = 1.0f
                            previousYOffset = 0.0f
                        } else {
                            val x = currentX + previousItemPrefix
                            // When progress is 1 the old span sits at y 0, and as progress falls
                            // toward 0 it moves up by up to one spacing.
                            val maxYOffset = (progress.value - 1.0f) * spacing
                            drawScope.drawContext.transform.translate(x, maxYOffset)
                            try {
                                SpanDrawer.draw(drawScope, previousItem, width, 0L, scaleAlpha, 244)
                            } finally {
                                drawScope.drawContext.transform.translate(-x, -maxYOffset)
                            }
                            if (currentItem != null) {
                                // When progress is 1 the new span is invisible and one spacing
                                // below; at 0 it is opaque and in place.
                                currentYOffset = 1.0f - progress.value
                                previousYOffset = progress.value * spacing
                            } else {
                                previousYOffset = 0.0f
                                currentYOffset = 1.0f
                            }
                        }
                    } else if (progress.value < 0.0f) {
                        // This mirrors the positive case: it gives 1 at -1 and 0 at -0.5 and
                        // above, while the old span moves downward as progress rises.
                        val scaleAlpha = ((0.5f - (progress.value + 1.0f)) / 0.5f).coerceIn(0.0f, 1.0f)
                        val previousItemWidth: Float
                        if (previousItem == null) {
                            previousItemWidth = 1.0f
                        } else {
                            previousItemWidth = -progress.value
                            val x = currentX + previousItemPrefix
                            val maxYOffset = (progress.value + 1.0f) * spacing
                            drawScope.drawContext.transform.translate(x, maxYOffset)
                            try {
                                SpanDrawer.draw(drawScope, previousItem, width, 0L, scaleAlpha, 244)
                            } finally {
                                drawScope.drawContext.transform.translate(-x, -maxYOffset)
                            }
                        }
                        // A new span fades in from above only when an old span shared its index or
                        // it is the last index; otherwise it takes the fallback value, which is 1
                        // when there is no old span.
                        if (currentItem != null && (index == maxItemCount - 1 || previousItem != null)) {
                            currentYOffset = 1.0f + progress.value
                            previousYOffset = progress.value * spacing
                        } else {
                            currentYOffset = previousItemWidth
                            previousYOffset = 0.0f
                        }
                    } else {
                        // Progress of exactly 0 draws the new span at rest.
                        previousYOffset = 0.0f
                        currentYOffset = 1.0f
                    }
                    if (currentItem != null) {
                        val assetRelativePosition = (java.lang.Float.floatToRawIntBits(currentX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(previousYOffset).toLong() and 0xFFFFFFFFL)
                        SpanDrawer.draw(drawScope, currentItem, width, assetRelativePosition, currentYOffset, 240)
                    }
                    // Both rows share currentX, advanced by the new span or by the old one when
                    // the new one is missing, so later indices stay lined up.
                    val measuredItem = currentItem ?: previousItem
                    currentX += (if (measuredItem != null) (measuredItem.packedSize shr 32).toInt() else 0).toFloat()
                    index++
                }
            }
        } finally {
            drawScope.drawContext.transform.translate(-itemPrefix, -0.0f)
        }

    }
}
