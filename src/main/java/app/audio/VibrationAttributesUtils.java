/*
 * Creates a vibration attributes builder seeded from the given audio attributes, and leaves it
 * unbuilt for the caller.
 */
package app.audio;

import android.media.AudioAttributes;
import android.os.VibrationAttributes;

public abstract class VibrationAttributesUtils {
    public static VibrationAttributes.Builder createBuilder(AudioAttributes audioAttributes) {
        return new VibrationAttributes.Builder(audioAttributes);
    }
}
