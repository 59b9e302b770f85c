package app.history

import app.base.Command

/** Scrolls the history calendar to the month of the selected date (MonthSelectionCollector, WorkoutListScreen). */
data object ScrollToSelectedDate : Command
