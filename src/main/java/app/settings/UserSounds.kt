/*
 * Holds the sounds for work, rest and finish; the default gives each role an AssetItem of its
 * matching SoundAsset.
 */
package app.settings

data class UserSounds(
    val workSound: Sound,
    val restSound: Sound,
    val finishSound: Sound,
) {

    companion object {
        val defaultSounds: UserSounds = UserSounds(
            AssetItem(SoundAsset.Work),
            AssetItem(SoundAsset.Rest),
            AssetItem(SoundAsset.Finish),
        )
    }
}
