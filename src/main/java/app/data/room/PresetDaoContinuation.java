/*
 * Holds the state of a suspended SyncSource.processBatch call; invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls processBatch again with this object as its
 * continuation.
 */
package app.data.room;

import app.database.DatabasePreset;

public final class PresetDaoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SyncSource source;
    public DatabasePreset preset;
    public long presetId;
    public Object result;
    public int label;
    public final SyncSource dao;

    public PresetDaoContinuation(SyncSource presetDao, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.dao = presetDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SyncSource.processBatch(this.dao, null, this);
    }
}
