/*
 * Picks the composable for the current asset state: a progress header while entering, a label row
 * on exit, and an alternate label row on error.
 */
package app.lesson.ui

import app.timer.ui3.AssetsState
import app.timer.ui3.EnterState
import app.timer.ui3.ErrorState
import app.timer.ui3.ExitState
import androidx.compose.runtime.Composable
import x.y_2

/**
 * Fade through content switcher
 */
object FadeThroughContent {

    @Composable
    operator fun invoke(fadeThrough: y_2, state: AssetsState) {
        when (state) {
            is EnterState -> ProgressHeader()
            is ExitState -> IconLabelRow()
            is ErrorState -> IconLabelRowAlt()
        }
    }

}
