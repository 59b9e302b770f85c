/*
 * Keeps the state of a suspended DataRequestHandler.handleRequest call; invokeSuspend saves the
 * resumed result, sets the sign bit of label, and re-enters handleRequest with this object, with
 * the owning handler held in owner.
 */
package app.data.room;

import app.database.DatabaseTimerModel;

public final class TimerDaoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DataRequestHandler timer;
    public DatabaseTimerModel timerEntity;
    public Object result;
    public int label;
    public final DataRequestHandler owner;

    public TimerDaoContinuation(DataRequestHandler timerDao, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = timerDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DataRequestHandler.handleRequest(this.owner, null, this);
    }
}
