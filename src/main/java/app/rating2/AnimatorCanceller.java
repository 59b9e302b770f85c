/*
 * A Kotlin one-argument function that cancels the held Animator when invoked. It ignores its
 * argument and returns Unit.
 */
package app.rating2;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatorCanceller implements Function1 {
    public final Animator animator;

    public AnimatorCanceller(Animator animator) {
        this.animator = animator;
    }

    @Override
    public final Object invoke(Object throwable) {
        animator.cancel();
        return Unit.INSTANCE;
    }
}
