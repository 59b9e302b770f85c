package app.exercise4;

import app.dialog.DialogHost;
import app.dialog.DialogHostImpl;

import androidx.compose.runtime.DisposableEffectResult;

public final class DismissCallback implements DisposableEffectResult {
    public final DialogHost dialogHost;

    public DismissCallback(DialogHost dialogHost) {
        this.dialogHost = dialogHost;
    }

    /**
     * Throws ClassCastException unless dialogHost is a DialogHostImpl, then deactivates it.
     */
    @Override
    public final void dispose() {
        ((DialogHostImpl) this.dialogHost).setActive(false);
    }
}
