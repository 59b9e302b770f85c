/*
 * Holds an Identifiable audio entry with an integer id, display name and content Uri.
 */
package app.actions

import android.net.Uri

data class RingtoneAsset(

    override val id: Int,

    val name: String,

    val uri: Uri

) : Identifiable
