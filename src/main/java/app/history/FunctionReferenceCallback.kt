package app.history

import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to a no-argument function used as a suspend callback; the continuation is not used.
class FunctionReferenceCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * receiver must be a () -> Any?, else ClassCastException; its result is discarded for Unit.
     */
    override fun invoke(continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (receiver as () -> Any?).invoke()
        return Unit
    }
}
