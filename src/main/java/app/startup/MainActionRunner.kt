/*
 * Runs one of four deferred actions, picked by the type given at construction, with first and
 * second cast to what that action needs. Type 0 opens a subscription screen for a route. Type 1
 * passes a preset's id and input to a listener. Type 2 calls a callback for each element of a set.
 * Any other type offers a value to a channel. A mismatched argument throws ClassCastException when
 * invoked.
 */
package app.startup

import androidx.collection.ScatterSet
import androidx.lifecycle.viewModelScope
import app.base.Route
import app.presetname.SessionController as PresetNameDialogListener
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

class MainActionRunner(
    private val type: Int,
    private val first: Any?,
    private val second: Any?
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> onStart(
                first as com.zenrolio.interval.timer.feature.main.MainActivity,
                second as Route
            )

            1 -> save(
                first as PresetNameDialogListener,
                second as app.presetname.PresetNameDialogUiState
            )

            2 -> forEachCallback(first as ScatterSet<*>, second as (Any?) -> Unit)
            else -> delayTask(
                first as SendChannel<Any?>,
                second
            )
        }

    }

    private fun onStart(activity: com.zenrolio.interval.timer.feature.main.MainActivity, route: Route) {
        // Only a Subscription route is accepted; any other route throws on this cast.
        val subscription = route as Subscription
        activity.inAppController.showSubscription(activity, subscription.placement.value)
        val viewModel = activity.mainViewModel
        // The view model is notified in its own scope, after the subscription screen has been
        // requested.
        viewModel.viewModelScope.launch {
            viewModel.onSubscriptionShown()
        }
    }

    private fun save(store: PresetNameDialogListener, state: app.presetname.PresetNameDialogUiState) {
        store.onProgress(state.presetId, state.inputValue)
    }

    private fun forEachCallback(list: ScatterSet<*>, callback: (Any?) -> Unit) {
        // Visits every occupied slot of the set's hash table.
        // table).
        list.forEach { callback(it) }
    }

    private fun delayTask(handler: SendChannel<Any?>, box: Any?) {
        // trySend never suspends; if the channel is full or closed, the value is dropped and the
        // failed result is ignored.
        handler.trySend(box)
    }
}
