/*
 * Holds shared font family instances: a placeholder and four generic families, each pairing a
 * generic family name such as "serif" with a second descriptive string.
 */
package app.ui.font

sealed class FontFamilies(loadsSynchronously: Boolean) {
    companion object {
        @JvmField
        val DEFAULT_PLACEHOLDER = PlaceholderFontFamily()

        @JvmField
        val SANS_SERIF = FontFamily("sans-serif", "FontFamily.SansSerif")
        @JvmField
        val SERIF = FontFamily("serif", "FontFamily.Serif")
        @JvmField
        val MONOSPACE = FontFamily("monospace", "FontFamily.Monospace")
        @JvmField
        val CURSIVE = FontFamily("cursive", "FontFamily.Cursive")
    }
}
