package coroutines

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// The producer of Flow.collectAsState: every value the flow emits becomes the state's value.
class CollectLambda(
    val flow: Flow<*>,
    val store: ProduceStateScope<Any?>,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only variant 0 gives the step mode 0; every other value gives mode 1.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (variant) {
            0 -> flow.collect { store.value = it }
            else -> flow.collect { store.value = it }
        }
    }
}
