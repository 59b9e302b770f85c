/*
 * Keeps the key string of a FragmentArgumentDelegate, read once at construction, and returns it
 * unchanged from getValue.
 */
package app.billing3;

import app.fragment.FragmentArgumentDelegate;

public final class SkuHolder {

    public final String value;

    public SkuHolder(FragmentArgumentDelegate delegate) {
        value = delegate.key;
    }

    public final String getValue() {
        return value;
    }
}
