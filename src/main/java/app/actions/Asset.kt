/*
 * Holds an audio entry as an Identifiable: an integer id and a display name.
 */
package app.actions

data class AudioAsset(

    override val id: Int,

    val name: String

) : Identifiable
