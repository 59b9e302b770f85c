package app.main.tabs

import androidx.navigation.NavController
import javax.inject.Provider
import app.navigation.InAppListener
import com.zenrolio.interval.timer.R

internal class BackToTimerNavigator(
    private val navController: Provider<NavController>,
) : InAppListener {

    // Pops the back stack until the timer screen is on top
    fun returnToTimer() {
        do {
            val navController = navController.get()
            // Read fresh from get() on each pass; the loop exits only when its id equals
            // R.id.timerFragment.
            val currentDestination = navController.currentBackStackEntry?.destination
            if (currentDestination?.id == R.id.timerFragment) {
                break
            }
            this.navController.get().popBackStack()

        } while (true)
    }
}
