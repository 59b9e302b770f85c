/*
 * Suspension frame for NotificationPermissionHandler.collectWithScope2. When resumed, it saves the
 * incoming result, sets the label's sign bit and re-enters collectWithScope2 with a null function
 * and itself as the continuation.
 */
package app.dialog2;

public final class PContinuation extends oc.c_2 {
    public Object continuation;
    public oc.j_2 block;
    public Object result;
    public int label;
    public final NotificationPermissionHandler handler;

    public PContinuation(NotificationPermissionHandler notificationPermissionHandler, mc.a_2 continuation2) {
        super(continuation2);
        this.handler = notificationPermissionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.handler.collectWithScope2(null, this);
    }
}
