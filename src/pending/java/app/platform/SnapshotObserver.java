/*
 * Input handle for one ImeSession. notifyIfAttached shows the keyboard only while the session has
 * a current ImeClient; release asks to hide it without that check.
 */
package app.platform;

import app.ime.ImeClient;
import app.ime.ImeSession;

import org.jetbrains.annotations.NotNull;

public final class SnapshotObserver implements InputHandle {
    public final ImeSession owner;

    public SnapshotObserver(@NotNull ImeSession owner) {
        this.owner = owner;
    }

    public final void notifyIfAttached() {
        ImeSession owner = this.owner;
        if (((ImeClient) owner.currentSession.get()) != null) {
            owner.inputService.showKeyboard();
        }
    }

    public final void release() {
        this.owner.inputService.hideKeyboard();
    }
}
