/*
 * Loaded asset list state, drawn as one row per AudioAsset in SoundEffectsContent.
 */
package app.actions

data class SuccessState(
    val assets: List<AudioAsset>
) : AssetsState {
    override fun toString(): String = "Success(assets=$assets)"
}
