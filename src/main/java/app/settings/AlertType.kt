package app.settings

/** How the running timer announces phases: a spoken voice or sound effects. */
enum class AlertType(val id: Int) {
    VOICE(0),
    SOUND(1),
}
