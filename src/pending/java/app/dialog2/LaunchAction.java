/*
 * Click callback that starts a PermissionRequestContinuation over its ActionSource on the stored
 * coroutine scope through mc.c_2.X. The continuation's kind is chosen from this object's own kind.
 */
package app.dialog2;

import Fc.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final ActionSource controller;
    /**
     * Values other than 0 and 1 all start a kind-2 continuation; for example, kind 7 passes 2, not
     * 7.
     */
    public final int kind;
    public final Fc.z_2 scope;

    public LaunchAction(Fc.z_2 coroutineScope, ActionSource actionSource, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.controller = actionSource;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ActionSource actionSource = this.controller;
        switch (i) {
            case 0:
                mc.c_2.X(this.scope, null, new PermissionRequestContinuation(actionSource, null, 0), 3);
                return Unit.INSTANCE;
            case 1:
                // Only kind 1 passes o0_2.b as the second argument, and its last argument is 2
                // instead of 3.
                mc.c_2.X(this.scope, o0_2.b, new PermissionRequestContinuation(actionSource, null, 1), 2);
                return Unit.INSTANCE;
            default:
                mc.c_2.X(this.scope, null, new PermissionRequestContinuation(actionSource, null, 2), 3);
                return Unit.INSTANCE;
        }
    }
}
