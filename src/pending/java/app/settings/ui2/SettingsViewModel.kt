package app.settings.ui2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.base.BaseViewModel
import app.presetname.BackStack
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import app.time2.RingtoneNameExtractor
import app.timer.tasks.ChildScreenState
import com.zenrolio.interval.timer.feature.settings.ui.ChildScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.settings.StreamType
import app.settings.TimerConfig
import kotlin.time.Duration

class SettingsViewModel(
    savedState: SavedStateHandle,
    dispatchers: AppDispatchers,
    analytics: RequestCallbacks,
    settingsController: SettingsController,
    ringtoneNameExtractor: RingtoneNameExtractor,
) : BaseViewModel(), DeleteDialogState, SoundScreen {

    override val analytics: RequestCallbacks = analytics
    override val dispatchers: AppDispatchers = dispatchers
    override val settingsController: SettingsController = settingsController

    private val ringtoneNameExtractor = ringtoneNameExtractor
    /**
     * The back stack starts with Settings as its root screen.
     */
    private val stateHolder = BackStack(savedState, ChildScreen.Settings)
    /**
     * Initial state mirrors that root, so collectors have a value before the first stack emission.
     */
    internal val state = MutableStateFlow(ChildScreenState(ChildScreen.Settings, true))

    val uiState: StateFlow<ChildScreenState> = state.asStateFlow()

    init {
        // For every stack change StackChangeHandler runs first, then ChildScreenCollector writes
        // state. Collection ends when viewModelScope is cancelled.
        val stackChangeFlow = stateHolder.stackStateFlow.onEach(StackChangeHandler(this))
        stackChangeFlow.onEach(ChildScreenCollector(this)).launchIn(viewModelScope)
    }

    /**
     * state is not set here. It changes only once the pushed entry reaches the collector.
     */
    fun openChildScreen(childScreen: ChildScreen) {
        stateHolder.push(childScreen)
    }

    override fun openSound() = openChildScreen(ChildScreen.Sound)

    override fun openMoreSettings() = openChildScreen(ChildScreen.Colors)

    /** The prepare time picked in the duration sheet. */
    fun updatePrepare(duration: Duration) {
        viewModelScope.launch { settingsController.edit { it.copy(prepareDuration = duration) } }
    }

    /** The theme picked in the options sheet, by its key (TimerConfig.id). */
    fun selectTheme(key: String) {
        viewModelScope.launch { settingsController.edit { it.copy(theme = TimerConfig.fromId(key.toInt())) } }
    }

    /** The audio stream picked in the options sheet, by its key (StreamType.id). */
    fun selectAudioStream(key: String) {
        viewModelScope.launch { settingsController.edit { it.copy(audioStream = StreamType.fromId(key.toInt())) } }
    }

    /** Back navigation among the child screens (BackRoute). */
    val navigation: SettingsViewModel get() = this

    /** Leaves the child screen on top of the back stack. */
    fun navigateBack() {
        stateHolder.pop()
    }
}
