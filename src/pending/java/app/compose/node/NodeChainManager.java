/*
 * Holds pending modifier-node work for one owner and schedules a single update pass on the owning
 * compose view. Four m0.c_2 buffers, each starting with capacity 16 and size 0, hold pending
 * entries. scheduleUpdate queues one ContextWork item and then sets a flag, so repeated calls add
 * nothing more. The static visitSubtreeIf walks below a root node with a stack, visiting chain
 * nodes with kind bit 32 and adding listener-backed providers that read the given key to a set. It
 * does not continue past a provider that supplies the key itself.
 */
package app.compose.node;

import app.onboarding.ContextWork;

import V0.c_2;

import W0.F0_2;
import W0.K_2;
import W0.e_2;
import W0.p_2;
import W0.q_2;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

import v.M_2;

import compose.modifier.s_2;

public final class NodeChainManager {

    public final F0_2 owner;
    public final m0.c_2 pendingLayout;
    public final m0.c_2 pendingNodes;
    public final m0.c_2 pendingInvalidations;
    public final m0.c_2 pendingSemantics;
    /**
     * Guards against queueing more than one update; scheduleUpdate only ever sets it to true.
     */
    public boolean attached;

    public NodeChainManager(@NotNull F0_2 owner) {
        this.owner = owner;
        this.pendingNodes = new m0.c_2(new e_2[16], 0);
        this.pendingInvalidations = new m0.c_2(new c_2[16], 0);
        this.pendingLayout = new m0.c_2(new K_2[16], 0);
        this.pendingSemantics = new m0.c_2(new c_2[16], 0);
    }

    public final void scheduleUpdate() {
        if (!this.attached) {
            this.attached = true;

            ContextWork work = new ContextWork(this, 5);

            // The owner must be an AndroidComposeView, or this cast throws ClassCastException.
            M_2 queue = ((AndroidComposeView) this.owner).v0;
            // The work item is added with g only when c reports a negative result for it.
            if (queue.c(work) < 0) {
                queue.g(work);
            }
        }
    }

    /**
     * Precondition: root must be attached; matching providers are added to the caller's set, which
     * drops duplicates.
     */
    public static void visitSubtreeIf(s_2 root, c_2 thunk, HashSet set) {
        if (!root.getNode().isAttached()) {
            T0.a_2.b("visitSubtreeIf called on an unattached node");
        }

        m0.c_2 stack = new m0.c_2(new s_2[16], 0);

        // The walk is seeded with root's first child node or, when it has none, with whatever
        // p_2.a pushes for root.
        s_2 currentNode = root.getNode().getChild$ui_release();
        if (currentNode == null) {
            p_2.a(stack, root.getNode());
        } else {
            stack.b(currentNode);
        }

        // Runs while stack.c is nonzero, taking the entry at index stack.c - 1 each round.
        outer: while (stack.c != 0) {
            s_2 node = (s_2) stack.k(stack.c - 1);
            // When the aggregate bit is missing, the chain scan is skipped but p_2.a below still
            // runs for this node.
            if ((node.getAggregateChildKindSet$ui_release() & 32) != 0) {
                // Walk the node and the nodes below it in the chain
                for (s_2 next = node; next != null; next = next.getChild$ui_release()) {
                    if ((next.getKindSet$ui_release() & 32) != 0) {
                        s_2 leafNode = next;
                        m0.c_2 aggregateChildren = null;
                        while (leafNode != null) {
                            if (leafNode instanceof ModifierLocalProvider) {
                                ModifierLocalProvider provider = (ModifierLocalProvider) leafNode;

                                if (provider instanceof e_2) {
                                    e_2 nodeWrapper = (e_2) provider;

                                    // A provider is recorded only when it wraps a listener node
                                    // and nodeWrapper.c contains the key.
                                    if (nodeWrapper.a instanceof ModifierNodeListener) {
                                        if (nodeWrapper.c.contains(thunk)) {
                                            set.add(provider);
                                        }
                                    }
                                }

                                // A provider that supplies the key hides everything beneath it:
                                // continue outer skips the p_2.a call, so nodes below are never
                                // visited for this key.
                                if (provider.getLocalFactory().a(thunk)) {
                                    continue outer;
                                }
                            } else if ((leafNode.getKindSet$ui_release() & 32) != 0 && leafNode instanceof q_2) {
                                // Same delegate handling as in read: exactly one matching delegate
                                // is followed in place, while two or more push the current node
                                // and each extra delegate onto aggregateChildren.
                                int children = 0;
                                for (s_2 child = ((q_2) leafNode).b; child != null; child = child.getChild$ui_release()) {
                                    if ((child.getKindSet$ui_release() & 32) != 0) {
                                        children++;

                                        if (children == 1) {
                                            leafNode = child;
                                        } else {
                                            if (aggregateChildren == null) {
                                                aggregateChildren = new m0.c_2(new s_2[16], 0);
                                            }

                                            s_2 current2 = leafNode;
                                            if (current2 != null) {
                                                aggregateChildren.b(current2);
                                                leafNode = null;
                                            }

                                            aggregateChildren.b(child);
                                        }
                                    }
                                }

                                if (children == 1) {
                                    continue;
                                }
                            }

                            // With zero or several matching delegates, the next node comes from
                            // p_2.b over aggregateChildren.
                            leafNode = p_2.b(aggregateChildren);
                        }
                    }
                }
            }

            // Reached only when no provider of the key was found in this chain; p_2.a then extends
            // the stack from this node, as it did for the root.
            p_2.a(stack, node);
        }
    }


}
