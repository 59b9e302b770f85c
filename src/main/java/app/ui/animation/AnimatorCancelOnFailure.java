/*
 * Wraps an Animator in a one-argument Kotlin function that cancels it on every call; the argument
 * passed in is never read.
 */
package app.ui.animation;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatorCancelOnFailure implements Function1 {
    public final Animator animator;

    public AnimatorCancelOnFailure(Animator animator) {
        this.animator = animator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.animator.cancel();
        return Unit.INSTANCE;
    }
}
