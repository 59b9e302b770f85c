package app.ui.font

/** A font as a picker lists it: its family's display name and its style (PresetEditCallbacks type 13 labels it). */
class FontDescriptor(private val displayName: String, private val styleName: String) {
    fun displayName(): String = displayName

    fun styleName(): String = styleName
}
