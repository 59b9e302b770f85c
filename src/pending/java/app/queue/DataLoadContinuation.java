/*
 * Continuation for JsonTreeReader.read, with fields for a collector, a reader, a map and a key. On
 * resume it stores the result, sets the sign bit of state and calls JsonTreeReader.read again with
 * this continuation and a null second argument.
 */
package app.queue;

import app.core.Collector;

import coroutines.internal.BaseContinuationImpl;
import coroutines.internal.SuspendLambda;

import java.util.LinkedHashMap;

public final class DataLoadContinuation extends SuspendLambda {
    public Collector collector;
    public JsonTreeReader reader;
    public LinkedHashMap map;
    public String key;
    public Object result;
    public final JsonTreeReader this$0;
    public int state;

    public DataLoadContinuation(JsonTreeReader jsonTreeReader, BaseContinuationImpl completion) {
        super(completion);
        this.this$0 = jsonTreeReader;
    }

    @Override // coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return JsonTreeReader.read(this.this$0, null, this);
    }
}
