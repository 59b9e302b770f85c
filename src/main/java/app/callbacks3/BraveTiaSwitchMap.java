package app.callbacks3;

import com.zenrolio.interval.timer.domain.entity.workout.BraveTia;

/**
 * Switch-map from {@link BraveTia} ordinals to switch case indexes.
 */
public abstract class BraveTiaSwitchMap {

    /**
     * Indexed by BraveTia ordinal. Any ordinal not listed below stays 0, so a switch over
     * it matches no case.
     */
    public static final int[] $SwitchMap$com$zenrolio$interval$timer$domain$entity$workout$BraveTia;

    static {
        int[] mapping = new int[BraveTia.values().length];
        // Each entry is set on its own so that a constant missing at runtime skips only that
        // entry. The other entries are still filled.
        try {
            mapping[BraveTia.ABS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BraveTia.UPPER_BODY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BraveTia.LOWER_BODY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BraveTia.HIIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zenrolio$interval$timer$domain$entity$workout$BraveTia = mapping;
    }
}
