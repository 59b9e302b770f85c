package app.base

import app.analytics2.RequestCallbacks as Analytics
import app.settings.proto.SettingsController
import app.text.Message2
import app.toast.MessageSink
import app.time2.AppDispatchers
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Base ViewModel that each feature ViewModel extends.
 *
 * Provides:
 *  - [commandFlow]     – one-shot events to the UI
 *  - [routeFlow]       – navigation events
 *  - [toastController] – shows toast messages
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Must be assigned before the first showToast call, or that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toastController: MessageSink

    /**
     * Commands: no replay, so those emitted while nothing collects are lost. A slow collector gets up
     * to 10 buffered events before tryEmit starts dropping them. Routes wait in a channel for their
     * one collector (the startup routes come before the screen is started).
     */
    private val commands = MutableSharedFlow<Command>(extraBufferCapacity = 10)
    private val routes = Channel<Route>(10)

    /** One-shot UI commands. */
    val commandFlow: SharedFlow<Command> = commands.asSharedFlow()
    /** Navigation-specific events. */
    val routeFlow:   Flow<Route>         = routes.receiveAsFlow()

    /**
     * The tryEmit result is ignored, so a dropped command or route is not reported.
     */
    fun sendCommand(command: Command) { commands.tryEmit(command) }
    /** Suspends until the screen collects the commands (it is started), so that the next one reaches it. */
    suspend fun awaitCommandCollector() { commands.subscriptionCount.first { it > 0 } }
    fun sendRoute(route: Route)        { routes.trySend(route) }
    fun showToast(message: Message2)         { toastController.show(message) }

    /**
     * Suspending setup hook; does nothing by default.
     */
    open suspend fun initialize() {}

    // ── Dependency accessors overridden by feature ViewModels ───────────────
    abstract val analytics: Analytics
    abstract val dispatchers: AppDispatchers
    abstract val settingsController: SettingsController
}
