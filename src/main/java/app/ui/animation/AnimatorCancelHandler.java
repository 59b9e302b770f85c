/*
 * Wraps an Animator in a one-argument Kotlin function that cancels it whenever invoked, ignoring
 * the argument.
 */
package app.ui.animation;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatorCancelHandler implements Function1 {
    public final Animator animator;

    public AnimatorCancelHandler(Animator animator) {
        this.animator = animator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.animator.cancel();
        // Returns Unit because Function1 must produce a value.
        return Unit.INSTANCE;
    }
}
