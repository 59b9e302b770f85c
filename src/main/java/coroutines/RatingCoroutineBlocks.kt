package coroutines

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The rating screen's coroutine bodies, launched in its lifecycle scope. Kind 24 runs while no star
 * is chosen: a ripple runs across the stars, each star one ripple step after the one before, round
 * after round until the job is cancelled (the first pick cancels it).
 */
class RatingCoroutineBlocks(
    private val screen: EmpowerRatingScreen,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            coroutineScope {
                screen.starViews.forEachIndexed { index, star ->
                    launch { star.playRippleAnimation(index) }
                }
            }
            delay(ROUND_PAUSE_MILLIS)
        }
    }

    private companion object {
        const val ROUND_PAUSE_MILLIS = 1000L
    }
}
