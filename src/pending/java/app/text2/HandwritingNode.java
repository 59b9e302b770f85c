/*
 * Modifier node that passes pointer input to one ListenerNode, tracks whether it has focus, and
 * reports how far its touch bounds reach in pixels. Pointer events and cancellation go straight to
 * the delegate. A focus event overwrites the active flag. The bounds expansion is rounded to
 * pixels with the current layout density each time it is requested.
 */
package app.text2;

import app.pointer.PointerSession;

import app.focus.FocusObserver;
import app.focus.FocusStateListener;
import app.focus.FocusStateImpl;

import app.input.Defaults;
import app.input.FocusTargetNode2;
import app.input.Listener;
import app.input.ListenerNode;
import app.input.Pointer;

import app.node.BoundsExpansion;
import app.node.DelegatingNode;
import app.node.HandwritingAware;
import app.node.NodeUtils;
import app.node.RectCodec;
import app.node.RectCodecs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import app.unit.Density;

public class HandwritingNode extends DelegatingNode implements HandwritingAware, FocusStateListener, FocusObserver {
    public final FocusTargetNode2 delegate;
    public boolean active;
    public Function0 onStart;

    public HandwritingNode(@NotNull Function0<Unit> function0) {
        this.onStart = function0;
        PointerSession pointerSession = new PointerSession(this, 4);
        Listener emptyEvent = Defaults.emptyEvent;
        ListenerNode listenerNode = new ListenerNode(null, null, null, pointerSession);
        // The ListenerNode is registered through delegate() and also kept in a field, so the
        // pointer overrides can reach it directly.
        delegate(listenerNode);
        this.delegate = listenerNode;
    }

    @Override
    public final void onCancelPointerInput() {

        ((ListenerNode) this.delegate).onCancelPointerInput();
    }

    @Override
    public final void onPointerEvent(Listener listener, Pointer pointer, long size) {

        ((ListenerNode) this.delegate).onPointerEvent(listener, pointer, size);
    }

    @Override
    public final long touchBoundsExpansion() {
        BoundsExpansion expansion = androidx.compose.foundation.text.handwriting.a_2.a;
        // Density is read from the layout node on each call, so the result follows the current
        // density instead of a cached one.
        Density density = NodeUtils.requireLayoutNode(this).density;
        RectCodec codec = RectCodecs.instance;
        int left = density.roundToPx(expansion.left);
        int top = density.roundToPx(expansion.top);
        int right = density.roundToPx(expansion.right);
        int bottom = density.roundToPx(expansion.bottom);
        boolean directionAware = expansion.directionAware;
        codec.getClass();
        // Each of the four sides is rounded on its own, then all four are packed with the
        // directionAware flag into one long.
        return RectCodec.pack(left, top, right, bottom, directionAware);
    }

    @Override
    public final void onFocusEvent(FocusStateImpl focusStateImpl) {
        // Only the focused state is kept; a later event that is not focused resets active to
        // false.
        this.active = focusStateImpl.isFocused();
    }
}
