/*
 * Drives the colors settings screen by reading stored settings once and blocking, then keeping the
 * picked work and rest colors under SavedStateHandle keys. Those keys feed a combined flow that
 * copies the colors into a WeightState, which a looping coroutine also updates with preview
 * countdown progress; the UI observes the read-only uiState. updateSettings saves one color at
 * once, while emitEvent saves both held colors and then sends a back navigation route.
 */
package feature.settings.colors

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.base.BaseViewModel
import app.flags.UserTierProvider
import app.settings.Settings2
import app.settings.UserColor
import app.settings.proto.SettingsController
import app.settings.ui2.NavigationChannels
import app.settings.ui2.BackRoute
import app.time2.AppDispatchers
import app.timeformat.TimeSpanFormatter
import app.ui5.AnimatedNumberInfo
import app.state.savedStateProperty
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import preview.WeightState

class ColorsSettingsViewModel(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    private val durationFormatter: TimeSpanFormatter,
    val userTierProvider: UserTierProvider,
    private val eventBus: NavigationChannels,
) : BaseViewModel() {

    // Falls back to the default settings when none are stored yet
    private val settings: Settings2 = runBlocking { settingsController.first() } ?: Settings2.DEFAULT

    /**
     * Shares its key with the flow watched in init, and defaults to the stored work color when
     * nothing is saved.
     */
    var workColor: UserColor by savedState.savedStateProperty(
        "com.zenrolio.interval.timer.feature.settings.WORK_COLOR",
        settings.colors.workColor
    )

    var restColor: UserColor by savedState.savedStateProperty(
        "com.zenrolio.interval.timer.feature.settings.REST_COLOR",
        settings.colors.restColor
    )

    /**
     * Starts from the stored colors, zero progress and a zero-second clock, and the flows in init
     * then overwrite these values.
     */
    private val state = MutableStateFlow(
        WeightState(
            workColor = settings.colors.workColor,
            restColor = settings.colors.restColor,
            progress = 0.0f,
            newValue = defaultDuration,
            animatedInfo = AnimatedNumberInfo(
                Duration.ZERO.toLong(DurationUnit.SECONDS),
                durationFormatter.formatClock(Duration.ZERO),
            ),
        )
    )

    val uiState: StateFlow<WeightState> = state.asStateFlow()

    init {
        // getStateFlow emits the current value first, so combine fires once at start and again
        // whenever either key changes.
        val workColors = savedState.getStateFlow("com.zenrolio.interval.timer.feature.settings.WORK_COLOR", workColor)
        val restColors = savedState.getStateFlow("com.zenrolio.interval.timer.feature.settings.REST_COLOR", restColor)
        combine(workColors, restColors) { work, rest ->
            state.update { it.copy(workColor = work, restColor = rest) }
        }.launchIn(viewModelScope)

        // Animates the preview countdown, looping the progress from 0 to 1
        viewModelScope.launch(dispatchers.default) {
            var progress = 0f
            while (true) {
                // Remaining time is the 10-second preview minus the elapsed share, so at progress
                // 0.25 it is 7500 ms and is shown rounded up to 8 seconds.
                val remainingTime = defaultDuration -
                    (progress * defaultDuration.inWholeMilliseconds).toInt().toDuration(DurationUnit.MILLISECONDS)
                state.update {
                    it.copy(
                        progress = progress,
                        animatedInfo = AnimatedNumberInfo(
                            ceil(remainingTime.inWholeMilliseconds / 1000.0f).toLong()
                                .toDuration(DurationUnit.SECONDS).toLong(DurationUnit.SECONDS),
                            durationFormatter.formatClock(
                                ceil(remainingTime.inWholeMilliseconds / 1000.0f).toLong()
                                    .toDuration(DurationUnit.SECONDS)
                            ),
                        )
                    )
                }
                // Each tick adds 0.5 s / 10 s = 0.05, so one cycle takes about twenty ticks before
                // progress passes 1 and resets to 0.
                progress += (tickPeriod / defaultDuration).toFloat()
                if (progress > 1.0f) {
                    progress = 0.0f
                }
                delay(tickPeriod)
            }
        }

        // Logs the screen-open event, and type 1 limits its parameters to the user tier.
        analytics.requestData("SettingsColorsScreenOpen", ColorsScreenEventBuilder(this, 1))
    }

    /**
     * A kind of 0 changes the work color, and any other value changes the rest color.
     */
    fun updateSettings(color: UserColor, kind: Int) {
        viewModelScope.launch {
            settingsController.edit { settings ->
                val colors = if (kind == 0) {
                    settings.colors.copy(workColor = color)
                } else {
                    settings.colors.copy(restColor = color)
                }
                settings.copy(colors = colors)
            }
        }
    }

    companion object {
        /**
         * Sets the preview countdown length and its update interval, and their ratio gives the
         * progress step.
         */
        val defaultDuration = 10.toDuration(DurationUnit.SECONDS)
        val tickPeriod = 500.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * Writes both held colors in a single edit, and the back route is sent only after that edit
     * returns because both steps run in the same coroutine.
     */
    fun emitEvent() {
        viewModelScope.launch {
            settingsController.edit { settings ->
                settings.copy(colors = settings.colors.copy(workColor = workColor, restColor = restColor))
            }

            eventBus.sendRoute(BackRoute)
        }
    }
}
