package app.presetname;

import Ic.StateStream;

/**
 * Callbacks for a session's lifecycle, plus access to its state stream.
 */
public interface SessionController {

    void onStart();
    void onStop();
    void onProgress(long positionMs, String messageKey);
    void onComplete(long durationMs, String messageKey);
    void onError(String messageKey);

    StateStream getState();
}
