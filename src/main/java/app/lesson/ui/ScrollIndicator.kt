/*
 * Shows a resource image stretched to fill its bounds, drawn through ScrollFadeDrawer so that
 * scroll changes move and scale it.
 */
package app.lesson.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * 随滚动做视差平移和缩放的图片
 */
@Composable
fun ScrollIndicator(
    resId: Int,
    scrollProvider: () -> Int,
    modifier: Modifier,
) {
    val painter = painterResource(resId)
    // The parameter is shadowed here. drawWithContent comes first so its transform wraps
    // everything drawn further down the chain, including the image.
    val modifier = modifier.drawWithContent(ScrollFadeDrawer(scrollProvider))
    // Remembered so that the same block is passed on every recomposition; it draws the content
    // unchanged.
    val cachedDraw = remember<CacheDrawScope.() -> DrawResult> {
        { onDrawWithContent { drawContent() } }
    }
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.drawWithCache(cachedDraw),
        contentScale = ContentScale.FillBounds,
    )
}
