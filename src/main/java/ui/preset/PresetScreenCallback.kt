/*
 * One callable that picks its behaviour from the kind fixed at construction. Kinds 0–2 and 21 set
 * semantics test tags. Kinds 3–7 return storage key names. Kind 8 formats a map entry, kind 20
 * runs a function, and kind 9 and the fallback add analytics params. The other kinds only check
 * the argument's type.
 */
package ui.preset

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.analytics2.ParamsBuilder
import kotlin.reflect.KProperty
import config.ConfigBuilder
import interaction.InteractionEvent
import app.settings.AlertType as OptionItem
import androidx.compose.ui.semantics.testTag
import app.sounds.SoundIntent as SettingsEntry
import app.analytics.Analytics as EventParams

class PresetScreenCallback(private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each branch casts value first, so an argument of the wrong type throws
        // ClassCastException instead of being ignored.
        return when (kind) {
            0 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.testTag = "preset_preview_start_button"
                Unit
            }
            1 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.testTag = "preset_preview_back_button"
                Unit
            }
            2 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.testTag = "preset_preview_menu_button"
                Unit
            }
            // Storage keys for delegated properties
            3 -> {
                // The property itself is not read; each kind maps to one fixed key.
                value as KProperty<*>
                "first_time_show_session_attempt"
            }
            4 -> {
                value as KProperty<*>
                "survey_shown_times"
            }
            5 -> {
                value as KProperty<*>
                "is_new_user"
            }
            6 -> {
                value as KProperty<*>
                "survey_completed"
            }
            7 -> {
                value as KProperty<*>
                "response_keys"
            }
            8 -> {
                // The key must be a String or the cast throws; the entry ("rounds", 3) gives
                // "rounds=3".
                val (key, entryValue) = value as Map.Entry<*, *>
                "${key as String}=$entryValue"
            }
            9 -> {
                val builder = value as ParamsBuilder
                // This branch passes "colors" as the last argument, where the fallback passes
                // "sound".
                EventParams.putParamChecked(builder, "\$this\$event", "context", "colors")
                Unit
            }
            12 -> {
                // Kinds 12–19 and 22–24 return Unit after the cast and have no other effect; kind
                // 19 alone also accepts null.
                value as Boolean
                Unit
            }
            13 -> {
                value as Boolean
                Unit
            }
            14 -> {
                value as Boolean
                Unit
            }
            15 -> {
                value as Boolean
                Unit
            }
            16 -> {
                value as Float
                Unit
            }
            17 -> {
                value as OptionItem
                Unit
            }
            18 -> {
                value as SettingsEntry
                Unit
            }
            19 -> {
                value as InteractionEvent?
                Unit
            }
            20 -> {
                (value as Function0<*>).invoke()
                Unit
            }
            21 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.testTag = "changelog_close_button"
                Unit
            }
            22 -> {
                value as ConfigBuilder
                Unit
            }
            23 -> {
                value as ConfigBuilder
                Unit
            }
            24 -> {
                value as ConfigBuilder
                Unit
            }
            else -> {
                val builder = value as ParamsBuilder
                EventParams.putParamChecked(builder, "\$this\$event", "context", "sound")
                Unit
            }
        }
    }
}
