/*
 * Three helpers feed a Lottie composition load. LottieTaskResumer turns a LottieTask's success or
 * failure callback into the result of a suspended continuation. LottieImageLoader and
 * LottieFontLoader fill in missing bitmaps and typefaces on the composition's own asset objects
 * and return Unit. A failure on one image or font is logged and skipped, so the other assets still
 * load.
 */
package app.timer.coroutines

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/** The LottieTask listeners of loadLottieComposition: kind 0 resumes with the composition, kind 1 with the failure. */
internal class LottieTaskResumer(
    private val continuation: CancellableContinuation<LottieComposition>,
    private val kind: Int,
) : LottieListener<Any?> {
    /**
     * One instance is registered for success and another for failure, so either listener may fire.
     */
    override fun onResult(result: Any?) {
        // Once the continuation has finished or been cancelled, later results are dropped;
        // resuming it a second time would throw.
        if (continuation.isCompleted) return
        // The cast depends on kind matching the listener the instance was registered as: kind 0
        // must receive a LottieComposition, any other kind a Throwable.
        if (kind == 0) continuation.resume(result as LottieComposition) else continuation.resumeWithException(result as Throwable)
    }
}

/**
 * Loads the composition's images that have no bitmap from [imageAssetsFolder] in the assets
 * (skipped when no folder is given or the image is embedded as data).
 */
internal class LottieImageLoader(
    private val composition: LottieComposition,
    private val context: Context,
    private val imageAssetsFolder: String?,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The composition's image assets are changed in place; the Unit result carries no data.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        for (asset in composition.images.values) {
            // Images that already have a bitmap are kept as they are.
            if (asset.bitmap != null) continue
            val fileName = asset.fileName
            // A "data:" file name is an embedded image and cannot be opened from assets; without a
            // folder there is nowhere to look.
            if (fileName.startsWith("data:") || imageAssetsFolder == null) continue
            // A trailing slash is added only when missing: "images" becomes "images/", so with
            // "img_0.png" the path is "images/img_0.png".
            val folder = if (imageAssetsFolder.endsWith("/")) imageAssetsFolder else "$imageAssetsFolder/"
            try {
                context.assets.open(folder + fileName).use { stream ->
                    val options = BitmapFactory.Options().apply { inScaled = true; inDensity = 160 }
                    // decodeStream returns null for data it cannot decode, which leaves the bitmap
                    // unset.
                    asset.bitmap = BitmapFactory.decodeStream(stream, null, options)
                }
            } catch (e: java.io.IOException) {
                // Only an IOException, such as a missing file, is caught here; the loop then moves
                // on to the next image.
                com.airbnb.lottie.utils.Logger.warning("Unable to open asset.", e)
            }
        }
        return Unit
    }
}

/** Loads the composition's fonts from [fontAssetsFolder] (family + extension) with the font's style applied. */
internal class LottieFontLoader(
    private val composition: LottieComposition,
    private val context: Context,
    private val fontAssetsFolder: String?,
    private val fontFileExtension: String?,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Every font is looked up, even one that already has a typeface.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        for (font in composition.fonts.values) {
            // With no folder and no extension, the family "Roboto" gives "fonts/Roboto.ttf"; the
            // folder "anim" gives "anim/Roboto.ttf".
            val path = (fontAssetsFolder ?: "fonts/").let { if (it.endsWith("/")) it else "$it/" } + font.family + (fontFileExtension ?: ".ttf")
            val typeface = try {
                // createFromAsset throws when the file is missing; the catch logs the error and
                // skips this font, leaving its typeface unset.
                Typeface.createFromAsset(context.assets, path)
            } catch (e: Exception) {
                com.airbnb.lottie.utils.Logger.error("Failed to find typeface in assets with path $path.", e)
                continue
            }
            val style = font.style
            // The style is matched by substring: "Bold Italic" gives BOLD_ITALIC, "SemiBold"
            // counts as bold, and "Medium" gives NORMAL.
            val italic = style.contains("Italic")
            val bold = style.contains("Bold")
            val styleInt = when {
                italic && bold -> Typeface.BOLD_ITALIC
                italic -> Typeface.ITALIC
                bold -> Typeface.BOLD
                else -> Typeface.NORMAL
            }
            // The loaded typeface is reused when it already has the wanted style; otherwise a
            // styled variant is derived from it.
            font.typeface = if (typeface.style == styleInt) typeface else Typeface.create(typeface, styleInt)
        }
        return Unit
    }
}
