/*
 * Holds a successful load: the drawable, its request and data source, optional memory and disk
 * cache keys, and sampling and placeholder flags.
 */
package app.image.request

import android.graphics.drawable.Drawable
import app.settings.ScaleKind
import coil.memory.MemoryCache

data class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: ScaleKind,
    val memoryCacheKey: MemoryCache.Key? = null,
    val diskCacheKey: String? = null,
    val isSampled: Boolean = false,
    val isPlaceholderCached: Boolean = false
) : ImageResult()
