/*
 * Holds the saved state of a suspended ItemBatchProcessor.processList call: the receiver, the
 * resumed result and an iterator. On resumption it records the result, sets the flag bit and calls
 * processList again, passing null and itself as the last two arguments.
 */
package app.data.room;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class WorkoutDaoLoadContinuation extends ContinuationImpl {
  public Object result;

  public int flags;

  public final ItemBatchProcessor owner;

  public ItemBatchProcessor workoutDao;

  public Iterator iterator;

  public WorkoutDaoLoadContinuation(final ItemBatchProcessor owner, final Continuation
      $completion) {
    super($completion);
    this.owner=owner;
  }

  @Override
  public Object invokeSuspend(final Object $result) {
    this.result = $result;
    // Mark the continuation as resumed before re-entering the suspend function
    this.flags |=  (1 << 31);
    return ItemBatchProcessor.processList(owner, null, WorkoutDaoLoadContinuation.this);
  }
}
