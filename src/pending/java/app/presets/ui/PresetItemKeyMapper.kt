/*
 * Maps every preset index to the same FocusStateListener.PresetItem value, and an index outside
 * presets throws.
 */
package app.presets.ui

private class PresetItemKeyMapper(
    private val presets: List<PresetItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = presets[index]
        return FocusStateListener.PresetItem
    }
}
