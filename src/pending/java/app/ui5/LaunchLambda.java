/*
 * Wraps a deferred call to Utils2.runAndInvoke with the captured scope and action, made when
 * invoke is called.
 */
package app.ui5;

import app.resource.ResourceProvider;
import app.resource.ResourceSource;

import app.settings.proto.Utils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchLambda implements Function0 {

    public final int kind;
    public final ResourceSource scope;
    public final Function0 action;

    public LaunchLambda(ResourceSource scope, Function0 action, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Each case, default included, makes the same call with ResourceProvider.INSTANCE, the
        // scope, -1 and the action, so kind 0, 1 or 5 all behave alike and return Unit.
        switch (kind) {
            case 0: {
                Utils2.runAndInvoke(ResourceProvider.INSTANCE, this.scope, -1, this.action);
                return Unit.INSTANCE;
            }
            case 1: {
                Utils2.runAndInvoke(ResourceProvider.INSTANCE, this.scope, -1, this.action);
                return Unit.INSTANCE;
            }
            default: {
                Utils2.runAndInvoke(ResourceProvider.INSTANCE, this.scope, -1, this.action);
                return Unit.INSTANCE;
            }
        }
    }
}
