/*
 * Maps each ScreenMode ordinal to a fixed case number, EDIT to 1 and CREATE to 2, so code can
 * switch on an int. Any other ordinal keeps the array default of 0.
 */
package app.exercise;

import com.zenrolio.interval.timer.feature.exercise.edit.ui.ScreenMode;

public abstract class ScreenModeSwitchMap {

    public static final int[] $SwitchMap$com$zenrolio$interval$timer$feature$exercise$edit$ui$ScreenMode;

    static {
        int[] modes = new int[ScreenMode.values().length];
        // Each entry has its own try, so a NoSuchFieldError for one constant still leaves the
        // other one mapped.
        try {
            modes[ScreenMode.EDIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing from the runtime enum
        }
        try {
            modes[ScreenMode.CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing from the runtime enum
        }
        $SwitchMap$com$zenrolio$interval$timer$feature$exercise$edit$ui$ScreenMode = modes;
    }
}
