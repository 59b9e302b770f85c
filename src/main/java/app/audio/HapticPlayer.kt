package app.audio

/** The haptic effects the app plays. */
enum class HapticType {
    TICK,
    CLICK,
    SWITCH,
}

/** Plays haptic effects on the device vibrator (ExecutorVibrator). */
interface HapticPlayer {
    fun cancel()

    fun vibrate(effect: HapticType)
}
