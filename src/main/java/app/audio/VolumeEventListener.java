/*
 * Callback contract for four kinds of change: stream volume, ringer mode, notification policy and
 * settings.
 */
package app.audio;

public interface VolumeEventListener {
    void onVolumeChanged();

    void onRingerModeChanged();

    void onNotificationPolicyChanged();

    void onSettingsChanged();
}
