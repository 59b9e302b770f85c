package app.haptics;

import android.os.Vibrator;

public abstract class VibratorWrapper {
    public final Vibrator vibrator;
    /**
     * Starts false. EnableVibrationTask is the shown place that sets it.
     */
    public boolean enabled;

    public VibratorWrapper(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    /**
     * Subclasses get the vibrator passed in explicitly, even though one is also held in a field.
     */
    public abstract void vibrate(Vibrator vibrator, Class type);
}
