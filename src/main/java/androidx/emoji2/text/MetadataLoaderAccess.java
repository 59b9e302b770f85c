package androidx.emoji2.text;

/**
 * Reaches the metadata loader of an EmojiCompat config, as emoji2's own background loader
 * (EmojiCompatInitializer) does from this package; getMetadataRepoLoader is protected.
 */
public final class MetadataLoaderAccess {
    private MetadataLoaderAccess() {
    }

    public static EmojiCompat.MetadataRepoLoader loaderOf(EmojiCompat.Config config) {
        return config.getMetadataRepoLoader();
    }
}
