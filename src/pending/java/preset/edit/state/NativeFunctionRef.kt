package preset.edit.state

import ApplicazioniCR0.ApplicazioniCR
import ApplicazioniCR0.hidden.Hidden0
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference whose invoke() is implemented natively; the natives are registered on class initialization.
internal class NativeFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val functionId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * This has no Kotlin body. Its binding comes from the companion initializer, which the JVM
     * runs before any instance exists.
     */
    external override fun invoke(): Any?

    companion object {
        init {
            ApplicazioniCR.registerNativesForClass(1, NativeFunctionRef::class.java)
            Hidden0.special_clinit_1_20(NativeFunctionRef::class.java)
        }
    }
}
