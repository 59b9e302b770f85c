package app.main.tabs

import com.zenrolio.interval.timer.R

/** The four tabs of the main screen, in bar order. Saved in the state bundle as a Serializable. */
enum class BottomNavigationItem(val titleRes: Int, val iconRes: Int) {
    TIMER(R.string.tab_timer, R.drawable.ic_tab_timer),
    WORKOUTS(R.string.tab_workouts, R.drawable.ic_tab_workouts),
    HISTORY(R.string.tab_history, R.drawable.ic_tab_history),
    SETTINGS(R.string.tab_settings, R.drawable.ic_tab_settings),
}
