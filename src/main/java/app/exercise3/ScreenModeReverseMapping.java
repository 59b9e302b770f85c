/*
 * At class load, maps each ScreenMode ordinal to a case number: CREATE to 1, EDIT to 2, the
 * reverse of ScreenModeMapping. Other modes stay 0.
 */
package app.exercise3;

import com.zenrolio.interval.timer.feature.exercise.edit.ui.ScreenMode;

public abstract class ScreenModeReverseMapping {
    public static final int[] $SwitchMap$com$zenrolio$interval$timer$preset$edit$ui$ScreenMode;

    static {
        int[] mapping = new int[ScreenMode.values().length];

        // An absent constant's NoSuchFieldError is swallowed, leaving its slot at 0.
        try {
            mapping[ScreenMode.CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[ScreenMode.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$com$zenrolio$interval$timer$preset$edit$ui$ScreenMode = mapping;
    }
}
