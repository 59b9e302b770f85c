package app.preload

import app.startup.StartupViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/** Kind 4: runs the startup initialization, then emits once that it is done. */
class StartupFlowBlock(
    private val viewModel: StartupViewModel,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        viewModel.initialization().collect()
        collector.emit(true)
    }
}
