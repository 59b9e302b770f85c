/*
 * Suspension frame for NotificationPermissionHandler.awaitResult. It keeps partial state between
 * resumptions and, when resumed, calls awaitResult again with itself.
 */
package app.dialog2;

public final class JContinuation extends oc.c_2 {
    public Hc.d_2 flow;
    public Object result;
    public int label;
    public final NotificationPermissionHandler handler;

    public JContinuation(NotificationPermissionHandler notificationPermissionHandler, oc.c_2 continuationImpl) {
        super(continuationImpl);
        this.handler = notificationPermissionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // For example, label 1 becomes 0x80000001, a negative value, which awaitResult receives
        // along with the stored result.
        return this.handler.awaitResult(this);
    }
}
