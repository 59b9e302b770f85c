/*
 * Converts between the stored protobuf settings message and the app's Settings2 model. toSettings
 * replaces each absent nested message with a default from the model side, while toProto writes
 * every nested message, so its output reads back without those fallbacks. A sound is stored either
 * as an asset id in the sounds message, or as -1 with its ringtone URI in selectedRingtones, and
 * toSettings checks them in that order. The timer input state is a top-level field of the message
 * but lives inside uiState in the model.
 */
package app.settings.proto

import android.net.Uri
import app.settings.AlertType
import app.settings.AssetItem
import app.settings.ColorRole
import app.settings.PersistentAppState
import app.settings.PersistentPromoState
import app.settings.PersistentTimerInputState
import app.settings.PersistentUiState
import app.settings.RingtoneItem
import app.settings.Settings2
import app.settings.StreamType
import app.settings.Theme
import app.settings.UserColors
import app.settings.UserRingtone
import app.settings.UserSounds
import app.settings.soundFromId
import app.timer.steps.TimerModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object ProtoSettingsMapper {
    /**
     * Builds the model from a decoded message, picking a default from the model side for each
     * nested message that is missing.
     */
    fun toSettings(proto: ProtoSettings): Settings2 {
        // Mapa básica de campos primitivos
        val soundEnabled = proto.soundEnabled
        // first throws NoSuchElementException when no AlertType has the stored id, so the stored
        // alertTypeId has to be the id of one of the entries.
        val alertType = AlertType.entries.first { it.id == proto.alertTypeId }
        val vibrationEnabled = proto.vibrationEnabled
        val keepScreenOn = proto.keepScreenAwake
        val theme = Theme.fromId(proto.themeId)

        // Mapa de colores
        val colors = proto.colors?.let {
            // Each color id is looked up on its own; when the colors message is missing, both
            // roles come from UserColors.defaultColors.
            UserColors(
                workColor = ColorRole.findById(it.workColor),
                restColor = ColorRole.findById(it.restColor)
            )
        } ?: UserColors.defaultColors

        // Mapa de sonidos (depende de selectedRingtones)
        val sounds = proto.sounds?.let { soundsProto ->
            val workSound = if (soundsProto.workSoundId != -1) {
                // An id other than -1 names an asset sound; -1 means the sound was written as a
                // ringtone, so its URI is taken from selectedRingtones instead.
                soundFromId(soundsProto.workSoundId)
            } else {
                // The fallback after the if/else applies to whichever branch ran, so a -1 id with
                // no stored work URI ends at the default work sound.
                proto.selectedRingtones?.workUri?.let { RingtoneItem(it) }
            } ?: UserSounds.defaultSounds.workSound

            val restSound = if (soundsProto.restSoundId != -1) {
                // Same rule as the work sound, using restSoundId and restUri.
                soundFromId(soundsProto.restSoundId)
            } else {
                proto.selectedRingtones?.restUri?.let { RingtoneItem(it) }
            } ?: UserSounds.defaultSounds.restSound

            val finishSound = if (soundsProto.finishSoundId != -1) {
                // Same rule again for the finish sound, using finishSoundId and finishUri.
                soundFromId(soundsProto.finishSoundId)
            } else {
                proto.selectedRingtones?.finishUri?.let { RingtoneItem(it) }
            } ?: UserSounds.defaultSounds.finishSound

            // When the sounds message itself is missing, the whole default set is used, even if
            // selectedRingtones holds URIs.
            UserSounds(workSound, restSound, finishSound)
        } ?: UserSounds.defaultSounds

        // Mapa de ringtones
        val ringtones = proto.ringtones.map {
            // Each stored string becomes a Uri through Uri.parse, the reverse of the Uri.toString
            // used in toProto, and the list keeps its stored order.
            UserRingtone(
                uri = Uri.parse(it.uri),
                name = it.name
            )
        }

        // Mapa de stream de audio
        val audioStream = StreamType.fromId(proto.audioStreamId)

        // Mapa de preparación
        val prepareEnabled = proto.prepareEnabled
        // The stored value is in milliseconds, so 10000 becomes a 10-second Duration; an absent
        // field falls back to the sample timer's prepareDuration.
        val prepareDuration = proto.prepareDuration?.toDuration(DurationUnit.MILLISECONDS)
            ?: TimerModel.SAMPLE.prepareDuration

        // Mapa de estado UI
        val uiState = proto.uiState?.let { uiState ->
            PersistentUiState(
                presetsTabBadgeVisible = uiState.presetsTabBadgeVisible,
                timerAppBarHintVisible = uiState.timerAppBarHintVisible,
                lastSavedPresetId = uiState.lastSavedPresetId,
                lastSavedPresetName = uiState.lastSavedPresetName,
                timerInputState = proto.timerInputState?.let { timerState ->
                    PersistentTimerInputState(
                        sets = timerState.sets,
                        workDuration = timerState.workDuration.toDuration(DurationUnit.MILLISECONDS),
                        restDuration = timerState.restDuration.toDuration(DurationUnit.MILLISECONDS),
                        skipLastRest = timerState.skipLastRest
                            ?: PersistentTimerInputState.DEFAULT.skipLastRest
                    )
                } ?: PersistentTimerInputState.DEFAULT
            )
        } ?: PersistentUiState.DEFAULT

        // Mapa de estado de la app
        val appState = proto.appState?.let { appState ->
            PersistentAppState(
                changelogVersion = appState.changelogVersion,
                shouldShowOnboarding = appState.shouldShowOnboarding,
                userHaveSeenRatingAfterWorkout = appState.userHaveSeenRatingAfterWorkout,
                constructorVisited = appState.constructorVisited,
                constructorUsed = appState.constructorUsed,
                constructedWorkoutsFinished = appState.constructedWorkoutsFinished,
                featuredWorkoutsFinished = appState.featuredWorkoutsFinished,
                thanksDialogShown = appState.thanksDialogShown,
                workoutsTabVisitedAfterConstructorUpdate = appState.workoutsTabVisitedAfterConstructorUpdate,
                changelogVersionFromSettings = appState.changelogVersionFromSettings,
                promoState = appState.promoState?.let { promoState ->
                    PersistentPromoState(
                        promoLastShownSession = promoState.lastShownSession,
                        promoLastShownTime = promoState.lastShownTime,
                        allPromosShownAtLeastOnce = promoState.allPromosShownAtLeastOnce,
                        constructorPromoShown = promoState.constructorPromoShown,
                        customColorsPromoShown = promoState.customColorsPromoShown,
                        customSoundsPromoShown = promoState.customSoundsPromoShown,
                        subscriptionPromoShown = promoState.subscriptionPromoShown,
                        ignoreBatteryOptPromoShown = promoState.ignoreBatteryOptPromoShown,
                        shareWorkoutPromoShown = promoState.shareWorkoutPromoShown,
                        shownPromoIds = promoState.shownPromoIds
                    )
                } ?: PersistentPromoState.DEFAULT,
                batteryOptIgnored = appState.batteryOptIgnored,
                batteryOptNotificationShown = appState.batteryOptNotificationShown,
                freeSharedWorkoutUsages = appState.freeSharedWorkoutUsages
            )
        } ?: PersistentAppState.DEFAULT

        // In the uiState and appState blocks above, the timer input state is read only when
        // uiState is present, so a stored timerInputState without a uiState message is replaced by
        // PersistentUiState.DEFAULT as a whole. A missing promoState inside appState becomes
        // PersistentPromoState.DEFAULT, and skipLastRest falls back to the value in
        // PersistentTimerInputState.DEFAULT.
        return Settings2(
            soundEnabled = soundEnabled,
            alertType = alertType,
            vibrationEnabled = vibrationEnabled,
            prepareEnabled = prepareEnabled,
            prepareDuration = prepareDuration,
            keepScreenAwake = keepScreenOn,
            theme = theme,
            audioStream = audioStream,
            colors = colors,
            sounds = sounds,
            ringtones = ringtones,
            uiState = uiState,
            appState = appState
        )
    }

    /**
     * Writes every section, nested messages included, so toSettings finds each one present on the
     * way back. Durations are stored as whole milliseconds, so a fraction below one millisecond is
     * dropped: 1.5 ms is written as 1. An AssetItem sound stores its asset id, and any other sound
     * stores -1. A RingtoneItem also stores its URI in selectedRingtones, so a sound that is
     * neither kind gets -1 and a null URI, which toSettings reads back as the default sound. The
     * timer input state is taken out of uiState and written as its own top-level field.
     */
    fun toProto(settings: Settings2): ProtoSettings {
        // Campos básicos
        val protoSettings = ProtoSettings(
            soundEnabled = settings.soundEnabled,
            alertTypeId = settings.alertType.id,
            vibrationEnabled = settings.vibrationEnabled,
            prepareEnabled = settings.prepareEnabled,
            prepareDuration = settings.prepareDuration.inWholeMilliseconds,
            keepScreenAwake = settings.keepScreenAwake,
            themeId = settings.theme.id,
            audioStreamId = settings.audioStream.id,

            // Campos complejos
            colors = ProtoUserColors(
                workColor = settings.colors.workColor.id,
                restColor = settings.colors.restColor.id
            ),
            sounds = app.settings.proto.UserSounds(
                workSoundId = when (val sound = settings.sounds.workSound) {
                    is AssetItem -> sound.asset.id
                    else -> -1
                },
                restSoundId = when (val sound = settings.sounds.restSound) {
                    is AssetItem -> sound.asset.id
                    else -> -1
                },
                finishSoundId = when (val sound = settings.sounds.finishSound) {
                    is AssetItem -> sound.asset.id
                    else -> -1
                }
            ),
            selectedRingtones = ProtoSelectedUserRingtone(
                workUri = (settings.sounds.workSound as? RingtoneItem)?.uri,
                restUri = (settings.sounds.restSound as? RingtoneItem)?.uri,
                finishUri = (settings.sounds.finishSound as? RingtoneItem)?.uri
            ),
            ringtones = settings.ringtones.map { userRingtone ->
                ProtoUserRingtone(
                    uri = userRingtone.uri.toString(),
                    name = userRingtone.name
                )
            },
            timerInputState = settings.uiState.timerInputState.let { timerState ->
                ProtoPersistentTimerInputState(
                    sets = timerState.sets,
                    workDuration = timerState.workDuration.inWholeMilliseconds,
                    restDuration = timerState.restDuration.inWholeMilliseconds,
                    skipLastRest = timerState.skipLastRest
                )
            },
            uiState = settings.uiState.let { uiState ->
                ProtoPersistentUiState(
                    presetsTabBadgeVisible = uiState.presetsTabBadgeVisible,
                    timerAppBarHintVisible = uiState.timerAppBarHintVisible,
                    lastSavedPresetId = uiState.lastSavedPresetId,
                    lastSavedPresetName = uiState.lastSavedPresetName
                )
            },
            appState = settings.appState.let { appState ->
                ProtoPersistentAppState(
                    shouldShowOnboarding = appState.shouldShowOnboarding,
                    userHaveSeenRatingAfterWorkout = appState.userHaveSeenRatingAfterWorkout,
                    constructorUsed = appState.constructorUsed,
                    constructedWorkoutsFinished = appState.constructedWorkoutsFinished,
                    featuredWorkoutsFinished = appState.featuredWorkoutsFinished,
                    thanksDialogShown = appState.thanksDialogShown,
                    workoutsTabVisitedAfterConstructorUpdate = appState.workoutsTabVisitedAfterConstructorUpdate,
                    constructorVisited = appState.constructorVisited,
                    changelogVersion = appState.changelogVersion,
                    changelogVersionFromSettings = appState.changelogVersionFromSettings,
                    promoState = appState.promoState.let { promoState ->
                        ProtoPersistentPromoState(
                            lastShownSession = promoState.promoLastShownSession,
                            lastShownTime = promoState.promoLastShownTime,
                            allPromosShownAtLeastOnce = promoState.allPromosShownAtLeastOnce,
                            constructorPromoShown = promoState.constructorPromoShown,
                            customColorsPromoShown = promoState.customColorsPromoShown,
                            customSoundsPromoShown = promoState.customSoundsPromoShown,
                            subscriptionPromoShown = promoState.subscriptionPromoShown,
                            ignoreBatteryOptPromoShown = promoState.ignoreBatteryOptPromoShown,
                            shareWorkoutPromoShown = promoState.shareWorkoutPromoShown,
                            shownPromoIds = promoState.shownPromoIds
                        )
                    },
                    batteryOptIgnored = appState.batteryOptIgnored,
                    batteryOptNotificationShown = appState.batteryOptNotificationShown,
                    freeSharedWorkoutUsages = appState.freeSharedWorkoutUsages
                )
            }
        )

        return protoSettings
    }
}
