/*
 * Forwards a two-argument call to one of several receiver methods chosen by kind, casting the
 * receiver and the first argument to the types that branch expects. Most kinds pass a command or
 * route to an activity, fragment or settings fragment, or hand a list to a view model. Kinds 0 and
 * 8 instead rewrite a state flow value in a compare-and-set loop. Only the final branch reads the
 * second argument, rendering TimerSummaryText with a composer and change flags.
 */
package app.timer.feature

import androidx.compose.runtime.Composer
import app.ads.BaseTimerActivity
import app.base.BaseFragment
import app.calendar2.CalendarViewModel
import app.command.Command
import app.command.Route
import app.ui6.ThemeState
import app.presets.ui.PresetListViewModel
import app.settings.ui2.SettingsFragment
import app.timer.ui2.TimerStatePresenter
import java.time.LocalDate
import kotlin.jvm.internal.AdaptedFunctionReference

@Suppress("UNCHECKED_CAST")
class AdaptedReceiverInvoker(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int,
) : AdaptedFunctionReference(arity, receiver, ownerClass, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val enabled = first as Boolean
                val presenter = receiver as TimerStatePresenter
                val flow = presenter.stateFlow
                // Retries until compareAndSet succeeds; if another writer changes the value
                // between the read and the set, the loop rereads it, so that write is kept and
                // only enabled is replaced.
                do {
                    val current = flow.value
                } while (!flow.compareAndSet(current, current.copy(enabled = enabled)))
                return Unit
            }

            // Kinds 1 and 2 share this branch, as do 4 and 5 below, so either value routes a
            // command to the same handler.
            1, 2 -> {
                val command = first as Command
                val viewModel = receiver as BaseTimerActivity
                viewModel.handleCommand(command)
                return Unit
            }

            3 -> {
                val route = first as Route
                val viewModel = receiver as BaseTimerActivity
                viewModel.handleRoute(route)
                return Unit
            }

            4, 5 -> {
                val command = first as Command
                (receiver as BaseFragment).handleCommand(command)
                return Unit
            }

            6 -> {
                val route = first as Route
                (receiver as BaseFragment).handleRoute(route)
                return Unit
            }

            7 -> {
                val list = first as List<*>
                (receiver as PresetListViewModel).setPresets(list)
                return Unit
            }

            8 -> {
                val dates = first as List<LocalDate>
                val viewModel = receiver as CalendarViewModel
                val flow = viewModel.state
                // Only markedDates inside selection changes, and the list becomes a set, so [d1,
                // d1, d2] is stored as {d1, d2}; the rest of the state survives concurrent writes
                // through the retry.
                do {
                    val current = flow.value
                } while (!flow.compareAndSet(
                        current,
                        current.copy(selection = current.selection.copy(markedDates = dates.toSet())),
                    )
                )
                return Unit
            }

            9 -> {
                val command = first as Command
                (receiver as SettingsFragment).handleCommand(command)
                return Unit
            }

            10 -> {
                val route = first as Route
                (receiver as SettingsFragment).handleRoute(route)
                return Unit
            }

            else -> {
                // Any kind other than 0 to 10, negative values included, lands here; second must
                // be a Number, or the cast throws ClassCastException.
                val context = first as Composer
                val changed = (second as Number).toInt()
                (receiver as ThemeState).TimerSummaryText(context, changed)
                return Unit
            }
        }
    }
}
