/*
 * Contract that LaunchAction passes into each PermissionRequestContinuation it starts. Methods
 * that end in a continuation and return Object follow Kotlin's suspend-function convention.
 */
package app.dialog2;

import Ic.d1_2;

import kotlin.jvm.functions.Function1;

public interface ActionSource {
    d1_2 getEvents2();

    Object emitFirst(PermissionRequestContinuation permissionRequestContinuation);

    Object emitSecond(PermissionRequestContinuation permissionRequestContinuation);

    Object awaitResult(mc.a_2 continuation);

    Object collectWithScope2(Function1 function1, mc.a_2 continuation);
}
