/*
 * Holds the arguments for ExerciseScreenKt.CounterSurface so it can be called again as a
 * two-argument function that takes a composer and an Integer. Every call passes the same modifier,
 * count, total and both click callbacks, so only the composer differs between calls.
 */
package app.exercise4;

import k0.A_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import compose.modifier.t_2;

public final class ActionLambda implements Function2 {
    public final int total;

    public final Function0 onSecondaryClick;
    /**
     * The stored flags are left unchanged; each invoke derives a fresh value from them.
     */
    public final int changedFlags;

    public final t_2 modifier;

    public final int count;

    public final Function0 onPrimaryClick;

    public ActionLambda(t_2 modifier, int count, int total, Function0 onPrimaryClick, Function0 onSecondaryClick, int changedFlags) {
        this.modifier = modifier;
        this.count = count;
        this.total = total;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the cast and getClass throw; its
        // value plays no other part.
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // Or-ing in 1 sets the lowest bit before A_2.w; for example, stored flags of 6 become 7,
        // and 7 stays 7.
        int changed = A_2.w(this.changedFlags | 1);
        ExerciseScreenKt.CounterSurface(this.modifier, this.count, this.total, this.onPrimaryClick, this.onSecondaryClick, composer, changed);
        return Unit.INSTANCE;
    }
}
