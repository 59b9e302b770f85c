package app.audio;

import android.media.AudioManager;
import android.os.Build;

public abstract class AudioVolumeUtils {
   public static final int getMinVolume(AudioManager manager, int streamType) {
        // The minimum stream volume can only be queried from API 28
        if (Build.VERSION.SDK_INT < 28) {
            // Older releases report 0, and the streamType parameter is reused to hold the result.
            streamType = 0;
        } else {
            streamType = manager.getStreamMinVolume(streamType);
        }
      return streamType;
   }
}
