/*
 * At class load, maps each ScreenMode ordinal to a case number: EDIT to 1, CREATE to 2, and every
 * other mode stays 0.
 */
package app.exercise3;

import com.zenrolio.interval.timer.feature.exercise.edit.ui.ScreenMode;

public abstract class ScreenModeMapping {
    public static final int[] $SwitchMap$com$zenrolio$interval$timer$preset$edit$ui$ScreenMode;

    static {
        int[] mapping = new int[ScreenMode.values().length];

        // If a constant is missing at runtime, NoSuchFieldError is caught and that slot stays 0,
        // while the other entry is still filled.
        try {
            mapping[ScreenMode.EDIT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[ScreenMode.CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$com$zenrolio$interval$timer$preset$edit$ui$ScreenMode = mapping;
    }
}
