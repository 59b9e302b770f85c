/*
 * Suspension frame for ExactAlarmsPermissionController.collectWithScope. When resumed, it stores
 * the result, sets the label's sign bit and re-enters that method with a null function argument
 * and itself as the continuation.
 */
package app.dialog2;

public final class NContinuation extends oc.c_2 {
    public oc.j_2 continuation;
    public Object result;
    public int label;
    public final ExactAlarmsPermissionController controller;

    public NContinuation(ExactAlarmsPermissionController exactAlarmsPermissionController, mc.a_2 continuation2) {
        super(continuation2);
        this.controller = exactAlarmsPermissionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.controller.collectWithScope(null, this);
    }
}
