package app.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.image.request.ContextHolder

class UriCacheKeyFactory : CacheKeyFactory {
    /**
     * Throws ClassCastException when data is not a Uri; only URIs of the android.resource scheme
     * get the night mode suffix.
     */
    override fun createKey(data: Any, request: ContextHolder): String =
        (data as Uri).let {
            if (it.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                // Resources can differ between day and night mode, so the night mode bits are part of the key
                "$it-${request.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
            } else {
                // Other schemes use the plain URI string, so theme changes never split their
                // entries.
                it.toString()
            }
        }
}
