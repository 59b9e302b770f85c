package app.data.room;

import app.data.model.DatabaseTimer;

public final class TimerDaoContinuation extends oc.c_2 {
    public DataRequestHandler timer;
    public DatabaseTimer timerEntity;
    public Object result;
    public int label;
    public final DataRequestHandler owner;

    public TimerDaoContinuation(DataRequestHandler timerDao, mc.a_2 continuation) {
        super(continuation);
        this.owner = timerDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption. handleRequest then continues from
        // the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return DataRequestHandler.handleRequest(this.owner, null, this);
    }
}
