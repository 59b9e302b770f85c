/*
 * Turns an image request and a resolved target size into decoding Options, and builds error
 * results that carry a fallback drawable. The bitmap strategy is chosen once, at construction,
 * from the API level and a debug flag. createOptions consults that strategy when deciding whether
 * to downgrade a hardware config to ARGB_8888. It also ties the memory policy to a settings flag
 * and uses FIT when either dimension is undefined. error chooses placeholders by the type of the
 * throwable.
 */
package app.image.request

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build.VERSION.SDK_INT
import app.graphics.BitmapUtils
import app.image.loader.ImageLoader
import image.fit.FitMode
import app.image.size.Size
import app.image.size.UndefinedDimension
import coil.request.NullRequestDataException
import imageloading.BitmapPool
import imageloading.BitmapPoolPolicy
import imageloading.CachePolicy
import imageloading.ConstantPolicy
import imageloading.HardwareFlags
import imageloading.RequestUtils
import imageloading.Settings
import imageloading.TransformationConfigs

/**
 * Converts a [ImageRequest] in to a [Options] instance.
 */
class RequestOptionsFactory(
    imageLoader: ImageLoader,
    val settings: Settings,
    bitmapPool: BitmapPool
) {

    /**
     * The first matching branch wins, so the debug flag matters only on API 26 and above. For
     * example, API 27 with the flag off gets the pool-backed policy, and API 27 with the flag on
     * gets ConstantPolicy(false).
     */
    private val bitmapStrategy: CachePolicy = when {
        SDK_INT < 26 -> ConstantPolicy(false) // Hardware bitmaps are never allowed below API 26.
        HardwareFlags.DEBUG -> ConstantPolicy(false) // The flag turns hardware bitmaps off entirely.
        SDK_INT in 26..27 -> BitmapPoolPolicy(bitmapPool) // API 26 and 27 use the pool-backed policy.
        else -> ConstantPolicy(true) // Always allow hardware bitmaps on API 28 and above.
    }

    /**
     * Create and return the options.
     */
    fun createOptions(request: ImageRequest, size: Size): Options {
        // && binds tighter than ||, so ARGB_8888 is forced in two cases. The first is a non-empty
        // transformation list whose config is outside the default set. The second is a hardware
        // config that the request forbids or the strategy rejects for this size. For example, a
        // hardware config with allowHardware false becomes ARGB_8888.
        val config = if (request.transformations.isNotEmpty() && request.config !in TransformationConfigs.DEFAULT_OPTIONS ||
            BitmapUtils.isHardware(request.config) && (!request.allowHardware || !bitmapStrategy.allows(size))
        ) {
            Bitmap.Config.ARGB_8888
        } else {
            request.config
        }

        // Fall back to DISABLED unless the settings flag is on.
        val memoryPolicy = if (settings.soundEnabled) request.memoryPolicy else Precision.DISABLED

        // Only use the requested fit mode when both dimensions are defined.
        val fitMode = when {
            size.width == UndefinedDimension -> FitMode.FIT
            size.height == UndefinedDimension -> FitMode.FIT
            else -> request.fitMode
        }

        // Inexact sizing needs the request's allowRgb565 flag, no transformations and a final
        // config other than ALPHA_8. The check uses the possibly downgraded config, not
        // request.config.
        val allowInexactSize = request.allowRgb565 &&
            request.transformations.isEmpty() &&
            config != Bitmap.Config.ALPHA_8

        return Options(
            context = request.context,
            config = config,
            colorSpace = request.isPremultiplied,
            size = size,
            fitMode = fitMode,
            isHardwareAllowed = RequestUtils.isHardwareAllowed(request),
            inputAllowed = allowInexactSize,
            keepAlpha = request.keepAlpha,
            premultiplied = request.premultiplied,
            matrixReader = request.matrixReader,
            matrixWriter = request.matrixWriter,
            matrixPaint = request.matrixPaint,
            diskCachePolicy = request.diskCachePolicy,
            networkCachePolicy = request.networkCachePolicy,
            memoryPolicy = memoryPolicy
        )
    }

    /**
     * For NullRequestDataException, the error drawable and its fallback are tried first, and the
     * placeholder set is used only if that resolves to null. Any other throwable goes straight to
     * the placeholder set.
     */
    fun error(request: ImageRequest, throwable: Throwable): ErrorResult {
        val drawable: Drawable? = if (throwable is NullRequestDataException) {
            RequestUtils.resolvePlaceholder(
                request = request, 
                placeholderDrawable = request.error, 
                placeholderResId = request.errorResId, 
                customDefaultResId = request.options.errorFallback
            ) ?: RequestUtils.resolvePlaceholder(
                request = request, 
                placeholderDrawable = request.placeholder, 
                placeholderResId = request.placeholderResId, 
                customDefaultResId = request.options.fallback
            )
        } else {
            RequestUtils.resolvePlaceholder(
                request = request, 
                placeholderDrawable = request.placeholder, 
                placeholderResId = request.placeholderResId, 
                customDefaultResId = request.options.fallback
            )
        }

        // The drawable may be null when no candidate resolves.
        return ErrorResult(
            drawable = drawable, 
            request = request, 
            throwable = throwable
        )
    }
}
