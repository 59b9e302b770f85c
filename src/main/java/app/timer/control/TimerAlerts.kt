package app.timer.control

import app.settings.AlertType

/** The alert picked for the running timer (CallbackDispatcher 16 and 19): sound on, with that alert type. */
suspend fun TimerController.onAlert(alert: AlertType) {
    settingsController.edit { it.copy(soundEnabled = true, alertType = alert) }
}
