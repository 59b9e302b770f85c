/*
 * Holds the saved state of a suspended ItemBatchProcessor.processEntry call: the receiver, the
 * workout being saved and the resumed result. On resumption it records the result, sets the flag
 * bit and re-enters processEntry, passing null and itself as the last two arguments.
 */
package app.data.room;

import app.database.DatabaseWorkout;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkoutDaoSaveContinuation extends ContinuationImpl {
  public Object result;

  public int flags;

  public final ItemBatchProcessor owner;

  public ItemBatchProcessor workoutDao;

  public DatabaseWorkout workout;

  public WorkoutDaoSaveContinuation(final ItemBatchProcessor owner, final Continuation $completion
      ) {

    super($completion);
    this.owner=owner;
  }

  @Override
  public Object invokeSuspend(final Object $result) {
    this.result = $result;
    // Mark the continuation as resumed before re-entering the suspend function
    this.flags |=  (1 << 31);
    return ItemBatchProcessor.processEntry(owner, null, WorkoutDaoSaveContinuation.this);
  }
}
