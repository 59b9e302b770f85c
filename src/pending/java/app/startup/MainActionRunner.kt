package app.startup

import Hc.m_2
import androidx.lifecycle.viewModelScope
import app.base.Route
import app.timer.coroutines.PresetNameDialogListener
import kotlinx.coroutines.launch
import v.T_2

class MainActionRunner(
    private val type: Int,
    private val first: Any?,
    private val second: Any?
) : Function0<Unit> {
    /**
     * type fixes the expected types of first and second. A mismatch throws ClassCastException.
     */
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

            2 -> forEachCallback(first as T_2<*>, second as k0.z_2)
            else -> delayTask(
                first as m_2<Any?>,
                second
            )
        }

    }

    private fun onStart(activity: com.zenrolio.interval.timer.feature.main.MainActivity, route: Route) {
        // The route must be a Subscription here, or the cast throws.
        val subscription = route as Subscription
        activity.inAppController.showSubscription(activity, subscription.placement)
        val viewModel = activity.mainViewModel
        // Runs after showSubscription returns, in the view model's scope.
        viewModel.viewModelScope.launch {
            viewModel.onSubscriptionShown()
        }
    }

    private fun save(store: PresetNameDialogListener, state: app.presetname.PresetNameDialogUiState) {
        store.onProgress(state.presetId, state.inputValue)
    }

    private fun forEachCallback(list: T_2<*>, callback: k0.z_2) {
        // Visits every occupied slot of the set's hash table.
        val elements = list.b
        val metadata = list.a
        // The last word is scanned for only seven bytes. With fewer than two words, lastIndex is
        // negative and nothing is visited.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skips a word when every byte has its high bit set and bit 6 clear.
                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // This is 8 before lastIndex and 7 at it. For example, with lastIndex 1, word
                    // 0 scans 8 bytes and word 1 scans 7.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A byte whose high bit is clear marks an occupied slot.
                        if ((slot and 0xffL) < 128L) {
                            // Index is word × 8 + byte, so word 2, byte 3 gives 19.
                            val item = elements[(i shl 3) + j]
                            callback.C(item)
                        }
                        slot = slot shr 8
                    }
                    // Only the last word has a count below 8, so the scan ends there.
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
    }

    private fun delayTask(handler: m_2<Any?>, box: Any?) {
        handler.o(box)
    }
}
