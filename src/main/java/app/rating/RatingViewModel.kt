/*
 * Holds the controllers the rating flows read and a stream of UI commands that
 * RatingPromptCoroutine emits into and the UI collects.
 */
package app.rating

import actions.UiAction as Command
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks as Analytics
import app.premium.gate.PromoController
import app.premium.gate.RatingConfigProvider as RatingController
import app.settings.proto.SettingsController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RatingViewModel(
    val settingsController: SettingsController,
    val ratingController: RatingController,
    val promoController: PromoController,
    val analytics: Analytics
) : ViewModel() {

    private val _eventChannel = MutableSharedFlow<Command>(extraBufferCapacity = 10)
    val eventFlow: SharedFlow<Command> = _eventChannel.asSharedFlow()

    fun emitEvent(command: Command) {
        // With no replay, commands sent while nobody collects are dropped; once 10 are waiting on
        // a slow collector, tryEmit fails and the command is lost.
        _eventChannel.tryEmit(command)
    }

    fun startRatingFlow() {
        // Runs the history flow in viewModelScope, so clearing the view model cancels it
        // mid-delay.
        viewModelScope.launch {
            RatingPromptCoroutine(RatingPromptContext.HISTORY, this@RatingViewModel).run()
        }
    }
}
