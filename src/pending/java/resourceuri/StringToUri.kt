/*
 * Parses a String value into a Uri; any non-String value fails the cast.
 */
package resourceuri

import android.net.Uri
import app.image.request.ContextHolder

class StringToUri : UriConverter {
    override fun convert(value: Any?, contextHolder: ContextHolder): Any {
        return Uri.parse(value as String)
    }
}
