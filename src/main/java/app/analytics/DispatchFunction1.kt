package app.analytics

/**
 * Lambdas R8 merged into one class; [kind] selects the body. Kind 1 is the parameters block of an
 * analytics event that carries no parameters; kind 6 is the default of a stored flag (false).
 */
class DispatchFunction1(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        6 -> false
        else -> Unit
    }
}
