package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The static form of CoroutineScope.launch (launch$default): a null context is the scope's own; the start is DEFAULT. */
object Launcher {
    @Suppress("UNUSED_PARAMETER")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        defaultMask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, block = block)
}
