// Stand-in for ML Kit language identification (not served on Maven Central): identifies nothing,
// every text comes back as "und" (undetermined), so callers fall back to the device language.
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
