/*
 * Builds a table once at class load, indexed by BraveTia ordinal, giving ABS 1, UPPER_BODY 2,
 * LOWER_BODY 3 and HIIT 4, with every other slot left at 0.
 */
package app.timer.workout;

import com.zenrolio.interval.timer.domain.entity.workout.BraveTia;

// Maps BraveTia ordinals to the case labels of switch statements.
public abstract class BraveTiaSwitchMap {
    public static final int[] $SwitchMap$com$zenrolio$interval$timer$domain$entity$workout$BraveTia;

    static {
        int[] ordinals = new int[BraveTia.values().length];
        // Each assignment has its own try, so a constant missing at run time throws
        // NoSuchFieldError and leaves only its own slot at 0.
        try {
            ordinals[BraveTia.ABS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BraveTia.UPPER_BODY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BraveTia.LOWER_BODY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BraveTia.HIIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zenrolio$interval$timer$domain$entity$workout$BraveTia = ordinals;
    }
}
