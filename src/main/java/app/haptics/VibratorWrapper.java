package app.haptics;

import android.os.Vibrator;

public abstract class VibratorWrapper {
    public final Vibrator vibrator;
    /**
     * Starts false. EnableVibrationTask sets it, and ClickFeedbackControl.playFeedback clears it
     * when haptics are off.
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
