package handlers

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen

/**
 * Completion handlers of the rating screen's jobs. Kind 10: when the star ripple job ends (a star
 * was picked or the screen closed), every star's ripple is cleared.
 */
class CompletionHandlers(private val target: Any, private val kind: Int) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        for (star in (target as EmpowerRatingScreen).starViews) {
            star.reset()
        }
    }
}
