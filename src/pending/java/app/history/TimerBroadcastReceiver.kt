package app.history

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TimerBroadcastReceiver(private val viewModel: HistoryViewModel) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Every broadcast (time set, minute tick, time zone change) is handled the same way: today
        // is read again; the intent is never inspected.
        viewModel.viewModelScope.launch { viewModel.setToday(viewModel.today()) }
    }
}
