/*
 * Wraps a SoundAsset as a Sound; toString prints Asset(asset=...).
 */
package app.settings

data class AssetItem(
    val asset: SoundAsset
) : Sound {

    override fun toString(): String = "Asset(asset=$asset)"
}
