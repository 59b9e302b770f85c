/*
 * Suspended state for SyncViewModel.computeAndPublish. Resuming stores the result and re-enters
 * that static method with the owner, a null argument and itself.
 */
package app.sync;

import Ic.f1_2;

import app.settings.AlertType;
import app.timer.phase.TimerPhase;
import app.ui.content.WorkoutSession;

import coroutines.internal.c_2;

public final class SyncContinuation extends c_2 {
   /**
    * The start and end times, the state flow and the three snapshots are carried on this object,
    * so they remain available after each resumption.
    */
   public long endTime;
   public f1_2 stateFlow;
   public Object result;
   public int label;
    public final SyncViewModel owner;
    public long startTime;
    public WorkoutSession sessionSnapshot;
    public AlertType settingsSnapshot;
    public TimerPhase requestSnapshot;

    public SyncContinuation(SyncViewModel owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
     public final Object invokeSuspend(Object result) {
          this.result = result;
          // Flags the continuation as resumed before re-entering the suspended call
          this.label |= Integer.MIN_VALUE;
          return SyncViewModel.computeAndPublish(this.owner, null, this);
     }
}
