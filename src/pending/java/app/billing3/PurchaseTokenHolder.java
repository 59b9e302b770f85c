/*
 * Keeps the key string of a FragmentArgumentDelegate, read once at construction, and returns it
 * unchanged from getValue.
 */
package app.billing3;

import app.fragment.FragmentArgumentDelegate;

public final class PurchaseTokenHolder {

    public final String value;

    public PurchaseTokenHolder(FragmentArgumentDelegate delegate) {
        this.value = delegate.key;
    }

    public final String getValue() {
        return this.value;
    }
}
