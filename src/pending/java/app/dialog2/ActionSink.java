/*
 * Contract that LaunchSuspendAction passes into each PermissionCoroutine it starts. Its
 * continuation-style parameters follow Kotlin's suspend-function convention.
 */
package app.dialog2;

import Ic.d1_2;

import kotlin.jvm.functions.Function1;

public interface ActionSink {
    Object collectResult(oc.j_2 lambda);

    d1_2 getEvents();

    Object emitFirst(PermissionCoroutine permissionCoroutine);

    Object collectWithScope(Function1 function1, mc.a_2 continuation);
}
