/*
 * Copies key and value from a StringPairBuilder, casting each to String; a non-String value throws
 * ClassCastException.
 */
package app.billing3;

import pairs.StringPairBuilder;

public final class StringPair {

    public final String key;
    public final String value;

    public StringPair(StringPairBuilder pair) {
        key = (String) pair.key;
        value = (String) pair.value;
    }

}
