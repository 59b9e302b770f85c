/*
 * Default lookup of a keyed value for a node that can also provide values. read starts at this
 * node's parent and, layout node by layout node through w(), checks chain nodes whose kind set has
 * bit 32, following delegates where needed. It returns the value from the first provider whose
 * factory accepts the key. If none accepts it, the key's own function supplies a default.
 * getLocalFactory defaults to the shared b_2.a factory, and implementers may override it.
 */
package app.compose.node;

import V0.b_2;
import V0.c_2;
import V0.f_2;

import W0.K_2;
import W0.m0_2;
import W0.o_2;
import W0.p_2;
import W0.q_2;

import compose.modifier.s_2;

public interface ModifierLocalProvider extends ModifierLocalReader, o_2 {

    default f_2 getLocalFactory() {
        return b_2.a;
    }

    @Override
    default Object read(c_2 thunk) {
        // The node must be attached before reading; otherwise an error is reported through T0.a_2.
        if (!this.getNode().isAttached()) {
            T0.a_2.a("ModifierLocal accessed from an unattached node");
        }

        if (!this.getNode().isAttached()) {
            T0.a_2.b("visitAncestors called on an unattached node");
        }

        // The search starts at the parent, so a provider never answers its own read.
        s_2 node = this.getNode().getParent$ui_release();
        K_2 layoutNodeWrapper = p_2.f(this);

        while (layoutNodeWrapper != null) {
            // The aggregate kind set lets a whole layout node be skipped when nothing in its chain
            // carries bit 32.
            if ((layoutNodeWrapper.E.f.getAggregateChildKindSet$ui_release() & 32) != 0) {
                while (node != null) {
                    if ((node.getKindSet$ui_release() & 32) != 0) {
                        s_2 beforeChild = node;
                        m0.c_2 stack = null;

                        // Walks a matching node and its delegates: a single matching delegate is
                        // followed in place, while several are pushed onto a lazily created stack
                        // of capacity 16.
                        while (beforeChild != null) {
                            if (beforeChild instanceof ModifierLocalProvider) {
                                ModifierLocalProvider provider = (ModifierLocalProvider) beforeChild;
                                // The first accepting provider wins, so nearer ancestors shadow
                                // farther ones for the same key.
                                if (provider.getLocalFactory().a(thunk)) {
                                    return provider.getLocalFactory().b(thunk);
                                }
                            } else if ((beforeChild.getKindSet$ui_release() & 32) != 0 && beforeChild instanceof q_2) {
                                // Counts delegates with bit 32; exactly one means the loop
                                // continues into it directly.
                                int branchingCount = 0;
                                for (s_2 child = ((q_2) beforeChild).b; child != null; child = child.getChild$ui_release()) {
                                    if ((child.getKindSet$ui_release() & 32) != 0) {
                                        branchingCount++;
                                        if (branchingCount == 1) {
                                            beforeChild = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new m0.c_2(new s_2[16], 0);
                                            }

                                            // Example: with delegates A and B both matching, A
                                            // becomes current; on B the stack receives A and then
                                            // B, and current becomes null, so both are reached
                                            // through the stack.
                                            if (beforeChild != null) {
                                                stack.b(beforeChild);
                                                beforeChild = null;
                                            }
                                            stack.b(child);
                                        }
                                    }
                                }

                                if (branchingCount == 1) {
                                    continue;
                                }
                            }

                            // With zero or several matching delegates, the next node comes from
                            // p_2.b over the stack.
                            beforeChild = p_2.b(stack);
                        }
                    }

                    // Once a chain node is done, the walk moves to its parent within the same
                    // chain.
                    node = node.getParent$ui_release();
                }
            }

            // Moves on to the next layout node through w() and resumes from its chain's e node, or
            // stops when w() returns null.
            layoutNodeWrapper = layoutNodeWrapper.w();
            if (layoutNodeWrapper != null) {
                m0_2 nodes = layoutNodeWrapper.E;
                node = nodes != null ? nodes.e : null;
            } else {
                node = null;
            }
        }
        // No ancestor accepted the key, so the key's own function a supplies the value.
        return thunk.a.invoke();
    }
}
