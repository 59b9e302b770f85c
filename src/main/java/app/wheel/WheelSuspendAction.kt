package app.wheel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores where the wheel of [viewModel] came to rest; launched in the view model's scope. */
class WheelSuspendAction(
    private val viewModel: WheelPickerViewModel,
    private val position: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.position.emit(position)
    }
}
