package settings2

/**
 * The no-argument callbacks that screens take as defaults (R8 merged them by kind): each kind
 * does nothing (5: the sound screen's back, 6: its audio stream row).
 */
class SettingsCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
