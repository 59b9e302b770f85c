package app.time2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Reads a picked audio document's display name (the settings' custom sound). The app keeps
 * read access to the document across restarts, as OpenAudioFileContract's persistable grant allows.
 */
class RingtoneNameExtractor(private val context: Context) {

    fun extractName(uri: Uri): String {
        runCatching {
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // A provider without a display name leaves the last path segment as the name.
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
        return name ?: uri.lastPathSegment.orEmpty()
    }
}
