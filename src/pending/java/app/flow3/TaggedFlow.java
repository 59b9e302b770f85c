/*
 * Makes a flow that, when collected, collects the wrapped upstream flow through a StatusEmitter
 * built from the downstream collector, the permission manager and the tag. The result is the
 * suspension marker if upstream suspended, otherwise Unit.
 */
package app.flow3;

import app.flow.Flow;
import app.flow.FlowCollector;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class TaggedFlow implements Flow {
    public final PermissionManager source;
    public final Flow $this_tag;
    public final String tag;

    public TaggedFlow(Flow flow, PermissionManager permissionManager, String str) {
        this.$this_tag = flow;
        this.source = permissionManager;
        this.tag = str;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation2) {
        Object collect = this.$this_tag.collect(new StatusEmitter(flowCollector, this.source, this.tag), continuation2);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
