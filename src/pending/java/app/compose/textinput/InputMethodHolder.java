/*
 * Holds a root View and an object built by kc.k.a in mode NONE from a DeferredProvider of this
 * holder. getInputMethodManager returns that object's getValue, cast to InputMethodManager.
 */
package app.compose.textinput;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.compose.DeferredProvider;
import app.view.iterators.ViewIterator;

import org.jetbrains.annotations.NotNull;

public final class InputMethodHolder implements TextInputOwner {
    public final View view;
    public final Object imm;

    public InputMethodHolder(@NotNull View rootView) {
        this.view = rootView;
        this.imm = kc.k.a(kc.l_2.NONE, new DeferredProvider(this, 4));
        new ViewIterator(rootView);
    }

    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((kc.j_2) this.imm).getValue();
    }
}
