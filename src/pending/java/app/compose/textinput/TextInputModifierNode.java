/*
 * Modifier node that registers itself as its TextInputSession's node while attached and
 * unregisters on detach. It keeps the latest layout result in a state holder that starts at null.
 */
package app.compose.textinput;

import P.e0_2;

import W0.o0_2;

import app.core2.f0_2;

import k0.A_2;
import k0.k1_2;
import k0.t0_2;

import org.jetbrains.annotations.NotNull;

public final class TextInputModifierNode extends w0.s_2 implements W0.n_2, W0.w_2, W0.o_2 {
    public TextInputSession owner;
    public e0_2 textFieldState;
    public f0_2 textLayoutState;
    public final t0_2 layoutResultState;

    public TextInputModifierNode(@NotNull TextInputSession owner, @NotNull e0_2 textFieldState, @NotNull f0_2 textLayoutState) {
        this.owner = owner;
        this.textFieldState = textFieldState;
        this.textLayoutState = textLayoutState;
        this.layoutResultState = A_2.n(null);
    }

    public final void onAttach() {
        // A session holds one node. If another node is already set, attaching reports that through
        // F.d_2.c and then the new node overwrites it.
        if (this.owner.node != null) {
            F.d_2.c("Expected textInputModifierNode to be null");
        }

        this.owner.node = this;
    }

    public final void onDetach() {
        // detachNode checks that this node is the registered one before clearing the field.
        this.owner.detachNode(this);
    }

    public final void t(o0_2 layoutResult) {
        ((k1_2) this.layoutResultState).setValue(layoutResult);
    }
}
