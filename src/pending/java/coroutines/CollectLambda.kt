package coroutines

import Fc.z_2
import k0.H0_2

class CollectLambda(
    val flow: Ic.k<*>,
    val store: H0_2,
    val variant: Int
) : suspend (z_2) -> Unit {

    /**
     * Only variant 0 gives the step mode 0; every other value gives mode 1.
     */
    override suspend fun invoke(coroutineScope: z_2) {
        when (variant) {
            0 -> flow.b(CollectStep(store, 0))
            else -> flow.b(CollectStep(store, 1))
        }
    }
}
