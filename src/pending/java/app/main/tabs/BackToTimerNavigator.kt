package app.main.tabs

import O2.i_2
import Wb.a_2
import app.navigation.InAppListener
import com.zenrolio.interval.timer.R

internal class BackToTimerNavigator(
    private val navController: a_2<i_2>,
) : InAppListener {

    // Pops the back stack until the timer screen is on top
    fun returnToTimer() {
        do {
            val navController = navController.get()
            // Read fresh from get() on each pass; the loop exits only when its h equals
            // R.id.timerFragment.
            val currentDestination = navController.e()?.b
            if (currentDestination?.h == R.id.timerFragment) {
                break
            }
            this.navController.get().l()

        } while (true)
    }
}
