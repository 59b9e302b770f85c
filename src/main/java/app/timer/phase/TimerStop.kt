package app.timer.phase

/**
 * Stops [this] timer once its workout has finished (FinishScreenViewModel). The timer
 * (WorkoutTimerProcessor) runs nothing of its own: its flows are cold and end with the collecting
 * scope, so there is nothing left to stop.
 */
fun Timer.stop() = Unit
