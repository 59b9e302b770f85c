package preset.edit.state

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to a no-argument function of owner, called on the bound receiver when there is one.
internal class NativeFunctionRef(
    arity: Int,
    receiver: Any?,
    private val ownerClass: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val functionId: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        val target = boundReceiver.takeUnless { it === CallableReference.NO_RECEIVER }
        val method = (ownerClass ?: target!!.javaClass).getDeclaredMethod(name)
        method.isAccessible = true
        return method.invoke(target)
    }
}
