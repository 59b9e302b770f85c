/*
 * Fits the drawable inside the padded area with its aspect ratio kept, centres it horizontally and
 * pins it to the bottom. It does this by building the image matrix once in doOnLayout, so later
 * size or drawable changes do not recompute it.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.doOnLayout
import kotlin.math.min

internal class BottomCenteredImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX

        doOnLayout {
            imageMatrix = drawable?.let {
                // Example: a 300x200 content area and a 100x100 drawable give scale 2, spare x 100
                // and spare y 0, so the translation is (50, 0).
                val scale = min(
                    (width - paddingLeft - paddingRight) / it.intrinsicWidth.toFloat(),
                    (height - paddingTop - paddingBottom) / it.intrinsicHeight.toFloat(),
                )

                val x = ((width - paddingLeft - paddingRight) - it.intrinsicWidth * scale)
                    .coerceAtLeast(0f)
                val y = ((height - paddingTop - paddingBottom) - it.intrinsicHeight * scale)
                    .coerceAtLeast(0f)

                val translateMatrix = Matrix().apply { setTranslate(x / 2, y) }
                val scaleMatrix = Matrix().apply { setScale(scale, scale) }

                // preConcat makes the scale apply before the translation.
                Matrix(translateMatrix).apply { preConcat(scaleMatrix) }
            }
        }
    }
}
