/*
 * Two buffered channels, exposed as flows, carry one-shot commands and routes out of the view
 * model, and receiveAsFlow hands each value to one collector only.
 */
package app.settings.ui2

import app.base.Command
import app.base.Route
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class NavigationChannels {

    private val commands = Channel<Command>(Channel.BUFFERED)
    val commandFlow = commands.receiveAsFlow()
    private val routes = Channel<Route>(Channel.BUFFERED)
    val routeFlow = routes.receiveAsFlow()

    fun sendCommand(command: Command) {
        commands.trySend(command)
    }

    fun sendRoute(route: Route) {
        routes.trySend(route)
    }
}
