package resourceuri

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import app.image.request.ContextHolder

class ResourceIdToUri : UriConverter {

    override fun convert(value: Any?, contextHolder: ContextHolder): Any? {
        // value must be a Number; any other type fails the cast and throws.
        val id = (value as Number).toInt()

        val context = contextHolder.context
        return try {
            // The entry-name lookup only checks that the id exists; unknown ids throw
            // NotFoundException, which becomes null below.
            context.resources.getResourceEntryName(id) ?: return null
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$id")

        } catch (_: Resources.NotFoundException) {
            null
        }
    }
}
