/*
 * Static wrappers over Animator timing; setCurrentPlayTime2 casts to AnimatorSet, so passing any
 * other kind of animator throws ClassCastException.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract class AnimatorUtils {
    public static void setCurrentPlayTime2(Animator animator, long playTime) {
        ((AnimatorSet) animator).setCurrentPlayTime(playTime);
    }

    public static long getTotalDuration(Animator animator) {
        return animator.getTotalDuration();
    }
}
