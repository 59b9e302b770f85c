/*
 * Click callback that starts a PermissionCoroutine over its ActionSink on the stored scope through
 * mc.c_2.X. The coroutine's kind is taken from this object's own kind.
 */
package app.dialog2;

import Fc.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchSuspendAction implements Function0 {
    public final ActionSink controller;
    /**
     * Any value besides 0 and 1 starts a kind-2 PermissionCoroutine.
     */
    public final int kind;
    public final Fc.z_2 scope;

    public LaunchSuspendAction(Fc.z_2 coroutineScope, ActionSink actionSink, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.controller = actionSink;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ActionSink actionSink = this.controller;
        switch (i) {
            case 0:
                mc.c_2.X(this.scope, null, new PermissionCoroutine(actionSink, null, 0), 3);
                return Unit.INSTANCE;
            case 1:
                // Only kind 1 supplies o0_2.b, and its last argument is 2 rather than 3.
                mc.c_2.X(this.scope, o0_2.b, new PermissionCoroutine(actionSink, null, 1), 2);
                return Unit.INSTANCE;
            default:
                mc.c_2.X(this.scope, null, new PermissionCoroutine(actionSink, null, 2), 3);
                return Unit.INSTANCE;
        }
    }
}
