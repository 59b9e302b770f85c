package app.audio

import kotlinx.coroutines.flow.StateFlow

/** Whether any activity of the app is started (ActivityTracker). */
interface ActivityObserver {
    val foreground: StateFlow<Boolean>
}

/** Whether the app is exempt from battery optimization (BatteryOptimizationChecker). */
interface BatteryOptManager {
    fun isBatteryOptimizationIgnored(): Boolean
}

/** Holds the partial wake lock that keeps a running timer alive (WakeLockManager). */
interface WakeLockController
