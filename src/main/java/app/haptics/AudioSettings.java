/*
 * Holds an audio manager reference together with a mute flag that starts false.
 */
package app.haptics;

import android.media.AudioManager;

public class AudioSettings {

    public AudioManager audioManager;

    public boolean muted = false;
}
