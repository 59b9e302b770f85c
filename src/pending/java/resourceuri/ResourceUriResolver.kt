package resourceuri

import android.content.ContentResolver
import android.net.Uri
import app.image.request.ContextHolder

/**
 * Resolves an android.resource URI that names a resource to one that holds the resource id.
 *
 * URI format: android.resource://[Package]/[ResType]/[ResName]
 */
class ResourceUriResolver : UriConverter {

    override fun convert(value: Any?, contextHolder: ContextHolder): Any? {
        // Non-Uri values throw ClassCastException; afterwards value is smart-cast to Uri.
        value as Uri

        // Only URIs of the form "android.resource://$packageName/$resType/$resName" are resolved
        if (value.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE ||
            value.authority.isNullOrBlank() ||
            value.pathSegments.size != 2
        ) {
            return null
        }

        val packageName = value.authority.orEmpty()
        val resources = contextHolder.context.packageManager.getResourcesForApplication(packageName)
        // Segment 0 is the resource type and segment 1 the name, e.g. drawable/icon.
        val resId = resources.getIdentifier(value.pathSegments[1], value.pathSegments[0], packageName)
        // Zero means no such resource; this throws IllegalStateException rather than returning
        // null.
        check(resId != 0) { "Invalid android.resource URI: $value" }
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId")
    }
}
