/*
 * Orders DataPreset objects by id, highest first.
 */
package app.presets2;

import app.preset2.DataPreset;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class PresetOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped: compare(id 5, id 3) evaluates compareValues(3, 5), which is
        // negative, so 5 sorts first.
        return ComparisonsKt.compareValues(((DataPreset) obj2).getId(), ((DataPreset) obj).getId());
    }
}
