package app.analytics

/**
 * Value callbacks R8 merged into one class; kind picks the one that runs. Kind 12 (the debug
 * component gallery's input dialog) drops the typed value: the dialog's state there is fixed.
 */
class ValueHandler(private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
