/*
 * Fills a label table sized to Mode.values(): the first two ordinals get labels 1 and 2, and any
 * other entry stays 0.
 */
package app.finish;

import app.settings.Mode;
import app.settings.ModeCompanion;

// Maps Mode constants to the case labels of switches over them
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$settings$Mode;

    static {
        int[] labels = new int[Mode.values().length];
        try {
            ModeCompanion companion = Mode.Companion;
            // Each step has its own try, so a missing field at run time leaves only that entry at
            // 0.
            labels[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ModeCompanion companion = Mode.Companion;
            labels[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$settings$Mode = labels;
    }
}
