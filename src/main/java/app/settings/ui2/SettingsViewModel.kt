package app.settings.ui2

import android.app.Activity
import android.content.Intent
import com.google.android.ump.UserMessagingPlatform
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.analytics2.logEvent
import app.base.BaseViewModel
import app.dialog.ButtonClickEvent
import app.dialog.DialogButton
import app.activity.context.ContextProvider
import app.flags.SalesController
import app.flags.SubscriptionPlacement
import app.flags.UserTierProvider
import app.timeformat.DurationFormatter
import kotlinx.coroutines.runBlocking
import settings2.SettingsUiState
import settings2.UpsellViewModel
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
import app.settings.UserRingtone
import kotlin.time.Duration

class SettingsViewModel(
    savedState: SavedStateHandle,
    dispatchers: AppDispatchers,
    analytics: RequestCallbacks,
    settingsController: SettingsController,
    ringtoneNameExtractor: RingtoneNameExtractor,
    durationFormatter: DurationFormatter,
    private val gdprConsentController: ContextProvider,
    userTierProvider: UserTierProvider,
    salesController: SalesController,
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

    /** Builds the settings list's state (its banner follows the user's tier). */
    private val upsell = UpsellViewModel(runBlocking { settingsController.getFirst() }, viewModelScope, durationFormatter,
        gdprConsentController, userTierProvider, salesController)

    private val settingsState = MutableStateFlow(upsell.uiState.value)

    /** The settings list, rebuilt from each stored settings value. */
    val settingsUiState: StateFlow<SettingsUiState> = settingsState.asStateFlow()

    init {
        // For every stack change StackChangeHandler runs first, then ChildScreenCollector writes
        // state. Collection ends when viewModelScope is cancelled.
        val stackChangeFlow = stateHolder.stackStateFlow.onEach(StackChangeHandler(this))
        stackChangeFlow.onEach(ChildScreenCollector(this)).launchIn(viewModelScope)
        settingsController.flow.onEach { settingsState.value = with(upsell) { it.buildState() } }.launchIn(viewModelScope)
    }

    /**
     * state is not set here. It changes only once the pushed entry reaches the collector.
     */
    fun openChildScreen(childScreen: ChildScreen) {
        stateHolder.push(childScreen)
    }

    override fun openSound() = openChildScreen(ChildScreen.Sound)

    override fun openMoreSettings() = openChildScreen(ChildScreen.Colors)

    /** Reads the settings again, e.g. after the battery optimization or consent status changed outside. */
    fun refresh() {
        viewModelScope.launch { settingsState.value = with(upsell) { settingsController.getFirst().buildState() } }
    }

    /** The vibration switch: logged, then stored. */
    fun onVibrationChanged(enabled: Boolean) {
        analytics.logEvent(if (enabled) "SettingsVibrationActivate" else "SettingsVibrationDeactivate")
        viewModelScope.launch { settingsController.edit { it.copy(vibrationEnabled = enabled) } }
    }

    /** The keep-screen-on switch: logged, then stored. */
    fun onKeepScreenChanged(enabled: Boolean) {
        analytics.logEvent(if (enabled) "SettingsKeepScreenOnActivate" else "SettingsKeepScreenOnDeactivate")
        viewModelScope.launch { settingsController.edit { it.copy(keepScreenAwake = enabled) } }
    }

    /** The prepare-phase switch: logged, then stored. */
    fun onPrepareChanged(enabled: Boolean) {
        analytics.logEvent(if (enabled) "SettingsPrepareActivate" else "SettingsPrepareDeactivate")
        viewModelScope.launch { settingsController.edit { it.copy(prepareEnabled = enabled) } }
    }

    /** The theme row: the fragment shows the theme sheet with the stored theme selected. */
    fun onThemeClicked() {
        viewModelScope.launch { sendCommand(ShowThemePicker(settingsController.getFirst().theme)) }
    }

    /** The prepare time row: the fragment shows the duration sheet at the stored time. */
    fun onPrepareTimeClicked() {
        viewModelScope.launch { sendCommand(ShowPrepareDurationPicker(settingsController.getFirst().prepareDuration)) }
    }

    fun onFeedbackClicked() = sendRoute(FeedbackRoute)

    /** The privacy row (shown when the consent form asks for it): the consent form's privacy options, over the current activity. */
    fun onPrivacyClicked() {
        val activity = gdprConsentController.context as? Activity ?: return
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { refresh() }
    }

    fun onRateAppClicked() = sendRoute(RatingRoute)

    /** The share row: the app's store page is offered to the share sheet, over the current activity. */
    fun onShareClicked() {
        val context = gdprConsentController.context
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}")
        val chooser = Intent.createChooser(send, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    fun onBatteryOptimizationWarningClicked() = sendCommand(ShowBatteryOptCommand)

    /**
     * The subscription banner: the fragment opens the paywall for the placement. The plain upgrade row
     * (SETTINGS_ITEM, "settingsItem") opens the PRO what's-new tour with that context instead (SettingsItemRoute), whose
     * last step opens the paywall (PRO_WHATS_NEW).
     */
    internal fun onSubscriptionClicked(placement: SubscriptionPlacement) =
        sendRoute(if (placement == SubscriptionPlacement.SETTINGS_ITEM) SettingsItemRoute else Subscription(placement))

    /** The prepare time picked in the duration sheet. */
    fun updatePrepare(duration: Duration) {
        viewModelScope.launch { settingsController.edit { it.copy(prepareDuration = duration) } }
    }

    /** The theme picked in the options sheet, by its key (TimerConfig.id). */
    fun selectTheme(key: Int) {
        viewModelScope.launch {
            settingsController.edit { it.copy(theme = TimerConfig.fromId(key)) }
            // The stored theme takes effect at once, as at the start (TimerApplication.onCreate).
            com.zenrolio.interval.timer.TimerApplication.applyTheme(TimerConfig.fromId(key))
        }
    }

    /** The audio stream picked in the options sheet, by its key (StreamType.id). */
    fun selectAudioStream(key: Int) {
        viewModelScope.launch { settingsController.edit { it.copy(audioStream = StreamType.fromId(key)) } }
    }

    /**
     * The audio file picked for a custom sound (null when the picker was cancelled): kept as a user
     * ringtone under its display name.
     */
    fun handleAudioFileSelected(intent: Intent?) {
        val uri = intent?.data ?: return
        viewModelScope.launch(dispatchers.background) {
            val ringtone = UserRingtone(uri, ringtoneNameExtractor.extractName(uri))
            settingsController.edit { it.copy(ringtones = it.ringtones.filter { r -> r.uri != uri } + ringtone) }
        }
    }

    /** Back navigation among the child screens (BackRoute). */
    val navigation: SettingsViewModel get() = this

    /** Leaves the child screen on top of the back stack. */
    fun navigateBack() {
        stateHolder.pop()
    }

    /**
     * The save-changes dialog a child screen asked for (ShowSaveDialog): the primary button opens
     * the paywall for the screen's placement, the secondary leaves the screen without saving.
     */
    internal fun onSaveDialogResult(result: ButtonClickEvent, placement: String) {
        when (result.button) {
            DialogButton.PRIMARY -> onSubscriptionClicked(SubscriptionPlacement(placement))
            DialogButton.SECONDARY -> navigateBack()
            DialogButton.NONE -> Unit
        }
    }
}
