/*
 * Resumption record for ChangelogController.shouldShowChangelog: on resume it keeps the result and
 * calls that method again with itself, so the method continues from its saved state.
 */
package app.whatsnew;

public final class StateContinuation extends oc.c_2 {
    public ChangelogController delegate;
    public final ChangelogController owner;
    public Object result;
    public int state;

    public StateContinuation(ChangelogController owner, oc.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.state |= Integer.MIN_VALUE;
        return this.owner.shouldShowChangelog(this);
    }
}
