/*
 * Drives the screen where the user picks the work, rest or finish sound: it builds one
 * SoundEffectsUiState from the stored settings and the asset module's install state, then exposes
 * it read-only. Taps go through selectSound, which updates the selection and play flag, cancels
 * the previous preview job and starts a new one on the shared AsyncRingtonePlayer. A collector on
 * the settings flow keeps the ringtone list current, and pausing or clearing the view model stops
 * playback. The companion object holds the pure mappings from settings and asset types to UI
 * items.
 */
package app.soundeffects

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import app.analytics.ViewModelRefAction
import androidx.lifecycle.viewModelScope
import app.R
import app.actions.AssetsState
import app.actions.AudioAsset
import app.actions.ByValueComparator
import app.actions.ErrorState
import app.actions.Identifiable
import app.actions.RingtoneAsset
import app.actions.SoundEffectsUiState
import app.actions.SuccessState
import app.analytics2.RequestCallbacks as AnalyticsProvider
import app.assets.AssetsModuleInstaller
import app.assets.AssetsModuleInstallerLogger
import app.assets.AssetsModuleState
import app.base.BaseViewModel
import app.settings.ui2.NavigationChannels
import app.flags.UserTierProvider
import com.zenrolio.interval.timer.core.player.AsyncRingtonePlayer
import app.player.MediaMetadataProvider
import app.settings.AssetItem
import app.settings.RingtoneItem
import app.settings.Settings
import app.settings.Sound
import app.settings.SoundAsset
import app.settings.UserRingtone
import app.settings.UserSounds
import app.settings.proto.ResetCorruptedRingtones
import app.settings.proto.SettingsController
import app.sounds.SoundEffectType
import app.sounds.getSoundName
import app.text.ResourceText as TextResource
import app.time2.AppDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The effect type must be present in the saved state under the feature's key, or construction
 * fails on the non-null assertion.
 */
internal class SoundEffectsViewModel(
    savedState: SavedStateHandle,
    dispatchers: AppDispatchers,
    analytics: AnalyticsProvider,
    settingsController: SettingsController,
    private val context: Application,
    val audioPlayer: AsyncRingtonePlayer,
    private val mediaMetadataProvider: MediaMetadataProvider,
    private val assetsModuleInstaller: AssetsModuleInstaller,
    val assetsModuleInstallerLogger: AssetsModuleInstallerLogger,
    private val resetCorruptedRingtones: ResetCorruptedRingtones,
    val userTierProvider: UserTierProvider,
    val eventBus: NavigationChannels,
) : BaseViewModel() {

    /**
     * Holds the coroutine that starts the current preview, so a later selection or a pause can
     * cancel it.
     */
    private var collectJob: Job? = null
    val effectType: SoundEffectType =
        savedState.get<SoundEffectType>("com.zenrolio.interval.timer.feature.settings.EFFECT_TYPE")!!
    /**
     * Reads the stored settings once, blocking the constructor until the first value arrives, and
     * uses Settings.DEFAULT when that value is null; the initial state below is built from this
     * snapshot.
     */
    val settings: Settings = runBlocking { settingsController.getFirst() } ?: Settings.DEFAULT

    private val state = MutableStateFlow(
        SoundEffectsUiState(
            title = effectType.screenTitle,
            selectedEffect = getSelectedEffect(settings, effectType),
            isPlaying = false,
            ringtones = settings.ringtones.toRingtoneAssets(),
            assetsState = assetsModuleInstaller.installState.toSystemSounds(),
        ),
    )

    val uiState: StateFlow<SoundEffectsUiState> = state.asStateFlow()

    init {
        // Stops any preview when the view model is cleared, not only on pause.
        addCloseable { audioPlayer.stop() }
        // Logs the open event that matches the effect type, passing the user tier with it.
        analytics.requestData(effectType.openScreenEvent) { userTierProvider.userTier }
        checkAssetsModule()
        viewModelScope.launch {
            resetCorruptedRingtones()
        }
        // The ringtones follow the stored ones, so a sound added from this screen shows in its list.
        viewModelScope.launch {
            // Only the ringtone list is replaced; selectedEffect keeps its value even if its
            // ringtone leaves the stored list.
            settingsController.flow.collect { stored -> state.update { it.copy(ringtones = stored.ringtones.toRingtoneAssets()) } }
        }
    }

    /**
     * Tapping toggles playback on the same item. Example: id 5 playing, tap id 5 gives isPlaying
     * false and nothing plays; tap id 7 instead gives isPlaying true and id 7 plays; tap id 5
     * while nothing plays starts it again.
     */
    fun selectSound(selectedEffect: Identifiable) {
        // Read before the update, because the update below overwrites both values.
        val previousId = state.value.selectedEffect.id
        val wasPlaying = state.value.isPlaying
        state.update {
            it.copy(selectedEffect = selectedEffect, isPlaying = !(wasPlaying && previousId == selectedEffect.id))
        }
        // Cancels the earlier preview coroutine and stops the player before any new start, so an
        // earlier preview does not keep sounding alongside the new one.
        collectJob?.cancel()
        audioPlayer.stop()
        // Selecting the sound that is already active only stops it
        if (wasPlaying && previousId == selectedEffect.id) {
            return
        }
        // Asset ids are turned back into a SoundAsset, ringtones are played by their URI string.
        collectJob = viewModelScope.launch {
            when (selectedEffect) {
                is AudioAsset -> audioPlayer.play(AssetItem(selectedEffect.id.toSound()))
                is RingtoneAsset -> audioPlayer.play(
                    RingtoneItem(uri = selectedEffect.uri.toString()),
                )
            }
        }
    }

    /**
     * Constructor arguments handed to BaseViewModel through its abstract properties.
     */
    override val analytics: AnalyticsProvider = analytics

    override val dispatchers: AppDispatchers = dispatchers

    override val settingsController: SettingsController = settingsController

    /**
     * Converts the current selection into the Sound type the settings store; a selection that is
     * neither AudioAsset nor RingtoneAsset fails the cast.
     */
    fun currentSoundSelection(): Sound = when (val effect = state.value.selectedEffect) {
        is AudioAsset -> AssetItem(effect.id.toSound())
        else -> RingtoneItem((effect as RingtoneAsset).uri.toString())
    }

    fun checkAssetsModule() {
        assetsModuleInstaller.installState
    }

    // The screen's callbacks. R8 folded the bodies of these view model methods into the
    // function-reference class ViewModelRefAction (1 back, 2 PRO, 3 add sound, 4 try again) and
    // into CallbackDispatcher (1, 2: select and play); these run them.
    fun onBackClicked() = screenAction("onBackClicked", 1)

    fun onProClicked() = screenAction("onProClicked", 2)

    fun onAddSoundClicked() = screenAction("onAddSoundClicked", 3)

    fun onTryAgainClicked() = screenAction("onTryAgainClicked", 4)

    fun onAudioClicked(asset: AudioAsset) = selectSound(asset)

    fun onRingtoneClicked(ringtone: RingtoneAsset) = selectSound(ringtone)

    /** When the screen pauses the preview stops: the state shows no playback, the job and the player stop. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        // Every event except ON_PAUSE is ignored.
        if (event != Lifecycle.Event.ON_PAUSE) return
        state.update { it.copy(isPlaying = false) }
        collectJob?.cancel()
        audioPlayer.stop()
    }

    /**
     * Builds a ViewModelRefAction carrying this view model, the method name, its signature in
     * "name()V" form and the action id, and invokes it at once.
     */
    private fun screenAction(name: String, id: Int) {
        ViewModelRefAction(0, this, SoundEffectsViewModel::class.java, name, "$name()V", 0, id).invoke()
    }

    companion object {

        private fun SoundAsset.toAudioAsset() = AudioAsset(id, getSoundName())

        private val SoundEffectType.screenTitle: TextResource
            get() = when (this) {
                SoundEffectType.WORK -> TextResource(R.string.screen_title_select_work_sound)
                SoundEffectType.REST -> TextResource(R.string.screen_title_select_rest_sound)
                SoundEffectType.FINISH -> TextResource(R.string.screen_title_select_finish_sound)
            }

        /**
         * A stored asset maps straight to an AudioAsset; a stored ringtone is looked up in the
         * saved ringtone list.
         */
        private fun getSelectedEffect(settings: Settings, type: SoundEffectType): Identifiable =
            when (val sound = settings.getActiveSound(type)) {
                is AssetItem -> sound.asset.toAudioAsset()
                is RingtoneItem -> {
                    // Matches by comparing the ringtone's URI string with the URI stored in the
                    // RingtoneItem.
                    val ringtone = settings.ringtones.firstOrNull { it.uri.toString() == sound.uri }
                    if (ringtone == null) {
                        // The chosen ringtone is gone, fall back to the default sound of this type
                        val defaultSound = when (type) {
                            SoundEffectType.WORK -> UserSounds.defaultSounds.workSound
                            SoundEffectType.REST -> UserSounds.defaultSounds.restSound
                            SoundEffectType.FINISH -> UserSounds.defaultSounds.finishSound
                        }
                        (defaultSound as AssetItem).asset.toAudioAsset()
                    } else {
                        // Uses the URI hash as id, the same rule as toRingtoneAssets, so the
                        // selected item's id matches its entry in the list.
                        RingtoneAsset(ringtone.uri.hashCode(), ringtone.name, ringtone.uri)
                    }
                }
            }

        /**
         * Shows the stored ringtones in reverse order: stored A, B, C appear as C, B, A.
         */
        private fun List<UserRingtone>.toRingtoneAssets(): List<RingtoneAsset> = map { ringtone ->
            RingtoneAsset(ringtone.uri.hashCode(), ringtone.name, ringtone.uri)
        }.asReversed()

        /**
         * Installed lists every SoundAsset entry as an AudioAsset, ordered by ByValueComparator;
         * an error maps to ErrorState with its message and the original state.
         */
        private fun AssetsModuleState.toSystemSounds(): AssetsState = when (this) {
            is AssetsModuleState.Installed -> SuccessState(
                SoundAsset.entries.map { it.toAudioAsset() }.sortedWith(ByValueComparator()),
            )
            is AssetsModuleState.Error -> ErrorState(errorMessage, this)
        }

        /**
         * NotAvailable is the only error case handled here, and it maps to the generic assets
         * module message.
         */
        private val AssetsModuleState.Error.errorMessage: TextResource
            get() = when (this) {
                is AssetsModuleState.Error.NotAvailable -> TextResource(R.string.assets_module_error)
            }

        private val SoundEffectType.openScreenEvent
            get() = when (this) {
                SoundEffectType.WORK -> "SoundEffectsWorkScreenOpen"
                SoundEffectType.REST -> "SoundEffectsRestScreenOpen"
                SoundEffectType.FINISH -> "SoundEffectsFinishScreenOpen"
            }

        /**
         * Picks the stored sound for the given type from the settings' sound triple.
         */
        fun Settings.getActiveSound(type: SoundEffectType) = when (type) {
            SoundEffectType.WORK -> sounds.workSound
            SoundEffectType.REST -> sounds.restSound
            SoundEffectType.FINISH -> sounds.finishSound
        }

        /**
         * Throws NoSuchElementException when no SoundAsset in SoundAsset.all has the given id.
         */
        private fun Int.toSound() = SoundAsset.all.first { it.id == this }
    }

}
