/*
 * Starts a pointer-input gesture body chosen by the id field, handing the pointer scope and two
 * stored resources to a coroutine lambda. Variant 0 runs a view-state lambda inside the pointer
 * scope, variant 1 runs a selection lambda through a coroutine-scope helper, and any other id
 * looks up the node's owner first. Each branch either passes the suspension marker back or returns
 * Unit.
 */
package animation;

import app.callbacks.ScopeUtils;
import app.callbacks.ViewStateLambda;

import app.core2.LinearEasing;
import app.core2.OwnerHolder;
import app.core2.SelectionCallback;

import app.platform.AndroidOwner;

import app.util.AppUtils;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import foundation.SelectionLambda;
import foundation.SelectionState;

import pointer.NodeScope;
import pointer.PointerScope;

import node.NodeUtils;

import gestures.OwnerLambda;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int $r8$classId;
    /**
     * $resource and $resourceType change type with the id, so a mismatched pair fails with
     * ClassCastException only when the handler runs.
     */
    public final Object $resource;
    public final Object $resourceType;

    public PointerInputHandler(int i10, Object obj, Object obj2) {
        this.$r8$classId = i10;
        this.$resource = obj;
        this.$resourceType = obj2;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerScope pointerScope, Continuation2 continuation2) {
        switch (this.$r8$classId) {
            case 0:
                Object runInScope = ScopeUtils.runInScope(pointerScope, new ViewStateLambda((ViewState) this.$resource, (Function0) this.$resourceType, null), continuation2);
                // Returning the marker itself tells the caller the work has suspended and will
                // resume through continuation2; any other result means it finished, reported as
                // Unit.
                if (runInScope != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return runInScope;
            case 1:
                Object runInCoroutineScope = AppUtils.runInCoroutineScope(new SelectionLambda(pointerScope, (SelectionState) this.$resource, (SelectionCallback) this.$resourceType, null), continuation2);
                if (runInCoroutineScope != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return runInCoroutineScope;
            default:
                // This branch requires the pointer scope to also be a NodeScope, otherwise the
                // cast throws.
                AndroidOwner androidOwner = NodeUtils.getOwner((NodeScope) pointerScope).owner;
                OwnerHolder ownerHolder = new OwnerHolder(androidOwner);
                Object runInScope2 = ScopeUtils.runInScope(pointerScope, new OwnerLambda((LinearEasing) this.$resource, ownerHolder, (SelectionState) this.$resourceType, null), continuation2);
                if (runInScope2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return runInScope2;
        }
    }
}
