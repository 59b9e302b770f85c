// Stand-in for ML Kit language identification (not served on Maven Central): identifies nothing,
// every text comes back as "und" (undetermined), so callers fall back to the device language.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public class LanguageIdentifier implements Closeable {
    public static final String UNDETERMINED_LANGUAGE_TAG = "und";

    LanguageIdentifier() {
    }

    public Task<String> identifyLanguage(String text) {
        return Tasks.forResult(UNDETERMINED_LANGUAGE_TAG);
    }

    public Task<List<IdentifiedLanguage>> identifyPossibleLanguages(String text) {
        return Tasks.forResult(Collections.singletonList(new IdentifiedLanguage(UNDETERMINED_LANGUAGE_TAG, 1f)));
    }

    @Override
    public void close() {
    }
}
