package app.whatsnew

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.base.BaseViewModel
import app.onboarding3.ChangelogStage
import app.onboarding3.UiState
import app.presetname.BackStack
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import app.time2.UserInfoProvider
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
    settingsController: SettingsController,
    private val changelogController: ChangelogControllerContract,
    private val userInfoProvider: UserInfoProvider,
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
                userInfoProvider.startOnboarding()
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


}
