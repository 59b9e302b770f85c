/*
 * Command carrying the WorkoutItem whose options are to be shown.
 */
package app.history

import app.calendar2.WorkoutItem
import app.base.Command

data class ShowWorkoutOptions(val item: WorkoutItem) : Command
