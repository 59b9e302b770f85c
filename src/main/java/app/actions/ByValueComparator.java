/*
 * Orders AudioAsset values by name via Kotlin compareValues, which puts a null name before any
 * non-null name; any other argument type throws ClassCastException.
 */
package app.actions;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ByValueComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((AudioAsset) obj).getName(), ((AudioAsset) obj2).getName());
    }
}
