package app.presetname;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The preset name dialog: onComplete shows it for a preset id and name, onError takes each edit of
 * the input, onProgress confirms the rename, onStart cancels and onStop hides it; getState is its state.
 */
public interface SessionController {

    void onStart();
    void onStop();
    void onProgress(long positionMs, String messageKey);
    void onComplete(long durationMs, String messageKey);
    void onError(String messageKey);

    StateFlow<PresetNameDialogUiState> getState();
}
