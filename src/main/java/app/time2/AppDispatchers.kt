package app.time2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the app's view models, repositories and stores run their work on. */
interface AppDispatchers {
    val default: CoroutineDispatcher get() = Dispatchers.Default
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val IO: CoroutineDispatcher get() = io
    val main: CoroutineDispatcher get() = Dispatchers.Main
    val background: CoroutineDispatcher get() = default
}
