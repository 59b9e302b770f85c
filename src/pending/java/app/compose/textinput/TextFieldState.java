/*
 * Per-field state: a focused flag fixed at construction, an AtomicReference for a session that
 * starts empty, and a progress value that starts at 0.0f.
 */
package app.compose.textinput;

import java.util.concurrent.atomic.AtomicReference;

import k0.q0_2;

public final class TextFieldState {
    public final boolean focused;
    /**
     * Starts null; the AtomicReference lets the session be read and replaced atomically.
     */
    public final AtomicReference sessionRef;
    public final q0_2 progress;

    public TextFieldState(boolean focused) {
        this.focused = focused;
        this.sessionRef = new AtomicReference<>(null);
        this.progress = androidx.compose.runtime.c_2.a(0.0f);
    }
}
