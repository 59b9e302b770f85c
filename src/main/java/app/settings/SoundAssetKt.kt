package app.settings

/**
 * Throws NoSuchElementException when no SoundAsset in all has this id.
 */
fun soundAssetFromId(id: Int): SoundAsset {
    return SoundAsset.all.first { it.id == id }
}

/** The bundled sound stored under this id, or null when the id is not an asset (-1 marks a ringtone). */
fun soundFromId(id: Int): Sound? = SoundAsset.all.firstOrNull { it.id == id }?.let { AssetItem(it) }
