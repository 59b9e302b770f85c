package app.calendar3;

import kotlin.Result;
import kotlin.Unit;

public final class ResumeRunnable implements Runnable {
    public final Fc.h_2 continuation;

    public ResumeRunnable(Fc.h_2 continuation) {
        this.continuation = continuation;
    }

    /**
     * Resumes the waiting continuation with Unit on whatever thread runs this.
     */
    public final void run() {
        Result.Companion companion = kc.p_2.b;
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }
}
