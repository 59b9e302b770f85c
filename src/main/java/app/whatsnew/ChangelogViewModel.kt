package app.whatsnew

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.analytics2.logEvent
import app.base.BaseViewModel
import app.onboarding3.ChangelogStage
import app.onboarding3.UiState
import app.presetname.BackStack
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import app.time2.UserInfoProvider
import whatsnew.CloseRoute
import whatsnew.SubscriptionRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChangelogViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    val changelogController: ChangelogControllerContract,
    val userInfoProvider: UserInfoProvider,
  ) : BaseViewModel() {

    private val navigation = BackStack(savedState, ChangelogStage.WHATS_NEW)

    private val _uiState = MutableStateFlow(
        UiState(navigation.stack.last() as ChangelogStage, true)
    )
    val uiState = _uiState.asStateFlow()

    init {
        navigation.stackStateFlow
            .onEach {
                // onEach steps run in order, so this runs before the UI state update for the same
                // change.
                // Only the first and the last stage log, each with the context the changelog was
                // opened from; nothing is logged without one.
                val showContext = savedState.get<String>("com.zenrolio.interval.timer.feature.changelog.SHOW_CONTEXT")
                val event = when (it.top as ChangelogStage) {
                    ChangelogStage.WHATS_NEW -> "ProWhatsNewShowFirstScreen"
                    ChangelogStage.RATE -> "ProWhatsNewShowFinishScreen"
                    else -> null
                }
                if (showContext != null && event != null) {
                    analytics.logEvent(event) { params -> with(params) { addParam("context".stringParam(showContext)) } }
                }
            }
            .onEach {
                _uiState.update { old ->
                    old.copy(
                        stage = it.top as ChangelogStage,
                        transitionForward = it.forward
                    )
                }
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // When the changelog should show, Welcome stays on the stack; otherwise it is removed,
            // the stack saved and onboarding marked as shown.
            if (changelogController.shouldShowChangelog()) return@launch
            navigation.pop()
            userInfoProvider.markOnboardingAsShown()
        }
    }

    /** Next: the following stage; from the last one the screen closes and the PRO offer opens. */
    fun onNextClicked() {
        val next = ChangelogStage.entries.getOrNull((navigation.stack.last() as ChangelogStage).ordinal + 1)
        if (next != null) {
            navigation.push(next)
        } else {
            sendRoute(CloseRoute)
            sendRoute(SubscriptionRoute)
        }
    }

    /** Back returns to the previous stage; from the first one it closes the screen. */
    fun onBackClicked() {
        if (!navigation.pop()) sendRoute(CloseRoute)
    }

    fun onCloseClicked() = sendRoute(CloseRoute)

    /**
     * Records the what's-new screen as seen for this user: the recorded changelog version reaches
     * the one ChangelogController offers it below, so it is not offered again.
     */
    private suspend fun UserInfoProvider.markOnboardingAsShown() {
        settingsController.update { it.copy(appState = it.appState.copy(changelogVersion = "1.2.0")) }
    }


}
