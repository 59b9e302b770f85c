/*
 * A broadcast receiver bound to a BaseViewModel that starts a coroutine in that view model's scope
 * on each broadcast.
 */
package app.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CommandReceiver(private val viewModel: BaseViewModel) : BroadcastReceiver() {
  override fun onReceive(
    context: Context,
    intent: Intent,
  ) {
    viewModel.viewModelScope.launch {
    }
  }
}
