/*
 * Base for a text input session that knows its current modifier node, which is set while the node
 * is attached. d and h look up an i1_2 from that node using z0_2.p and call b or a on it. Both do
 * nothing when no node is attached or the lookup returns null.
 */
package app.compose.textinput;

import X0.B0_2;
import X0.i1_2;
import X0.z0_2;

public abstract class TextInputSession implements app.ime.H_2 {
    public TextInputModifierNode node;

    public final void d() {
        TextInputModifierNode node = this.node;
        if (node != null) {
            i1_2 controller = (i1_2) T6.b_2.q(node, z0_2.p);
            if (controller != null) {
                ((B0_2) controller).b();
            }
        }

    }

    public final void detachNode(TextInputModifierNode node) {
        // Identity check: a mismatch is reported with both nodes, but the field is cleared either
        // way.
        if (this.node != node) {
            F.d_2.c("Expected textInputModifierNode to be " + node + " but was " + this.node);
        }

        this.node = null;
    }

    public final void h() {
        TextInputModifierNode node = this.node;
        if (node != null) {
            i1_2 controller = (i1_2) T6.b_2.q(node, z0_2.p);
            if (controller != null) {
                ((B0_2) controller).a();
            }
        }

    }

    public abstract void onReset();
}
