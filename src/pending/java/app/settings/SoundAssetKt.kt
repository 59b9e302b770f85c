package app.settings

/**
 * Throws NoSuchElementException when no SoundAsset in all has this id.
 */
fun soundAssetFromId(id: Int): SoundAsset {
    return SoundAsset.all.first { it.id == id }
}
