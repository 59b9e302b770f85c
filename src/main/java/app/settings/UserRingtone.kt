/*
 * Holds a ringtone Uri with its name; equal fields make equal instances.
 */
package app.settings

import android.net.Uri

data class UserRingtone(
    val uri: Uri,
    val name: String
)
