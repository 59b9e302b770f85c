package app.ads3

import android.graphics.Color
import android.content.res.Resources
import android.util.TypedValue

/**
 * @param separatorColor Separator color
 * @param backgroundColor Background color of the container
 * @param separatorHeightPx Separator height in pixels
 * @param separatorPosition Whether separator is shown on top of ad (top) or below it (bottom)
 */
data class BannerAdContainerConfiguration @JvmOverloads constructor(
    val separatorColor: Int = Color.BLACK,
    val backgroundColor: Int = Color.BLACK,
    val separatorHeightPx: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt(),
    val separatorPosition: SeparatorPosition = SeparatorPosition.BOTTOM
)
