package app.actions;

import lc.c_2;

import java.util.Comparator;

/**
 * Orders AudioAsset items by name. Both arguments must be AudioAsset or the cast throws.
 */
public final class ByValueComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return c_2.a(((AudioAsset) obj).name, ((AudioAsset) obj2).name);
    }
}
