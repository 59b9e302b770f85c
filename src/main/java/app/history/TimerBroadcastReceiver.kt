/*
 * Broadcast receiver that, for any intent, launches a coroutine in the view model's scope to set
 * its day from today().
 */
package app.history

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TimerBroadcastReceiver(private val viewModel: HistoryViewModel) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        viewModel.viewModelScope.launch { viewModel.setToday(viewModel.today()) }
    }
}
