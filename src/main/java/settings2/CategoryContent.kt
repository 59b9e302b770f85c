/*
 * Draws the body of one of two settings groups as a composable that accepts any scope: either the
 * options rows (rate, share, feedback, optional privacy) or the alert sound sections. The private
 * constructor stores a kind tag plus five untyped slots. Each public constructor fills those slots
 * with different types, so invoke casts them back according to kind. The casts only succeed for
 * the pairing made by the matching constructor.
 */
package settings2

import com.zenrolio.interval.timer.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.composables.SettingsGroup
import app.ui.ComposableSection
import app.sounds.SoundSection
import app.sounds.SoundUiState
import app.ui.util.ActionRow

/**
 * Slot names do not match their roles. For kind 0, state holds the share action and settings holds
 * the SettingsUiState. For kind 1, state holds the SoundUiState and settings holds the change
 * callback for the sound-only section.
 */
internal class CategoryContent
private constructor(
    private val kind: Int,
    private val primaryAction: () -> Unit,
    private val state: Any,
    private val tertiaryAction: Any,
    private val settings: Any,
    private val extraAction: Any
) : @Composable (Any) -> Unit {

    constructor(
        primaryAction: () -> Unit,
        state: () -> Unit,
        tertiaryAction: () -> Unit,
        settings: SettingsUiState,
        extraAction: () -> Unit
    ) : this(0, primaryAction, state, tertiaryAction, settings, extraAction)

    constructor(
        state: SoundUiState,
        primaryAction: () -> Unit,
        tertiaryAction: (Any) -> Unit,
        extraAction: (Any) -> Unit,
        settings: (Any) -> Unit
    ) : this(1, primaryAction, state, tertiaryAction, settings, extraAction)

    @Composable
    override fun invoke(scope: Any) {
        // kind is only ever 0 or 1, since just the two secondary constructors reach the private
        // one; 1 falls to the else branch.
        when (kind) {
            0 -> {
                ActionRow(label = stringResource(R.string.settings_rate_app), onClick = primaryAction)
                ActionRow(label = stringResource(R.string.common_share), onClick = state as () -> Unit)
                ActionRow(label = stringResource(R.string.settings_feedback), onClick = tertiaryAction as () -> Unit)

                val state = settings as SettingsUiState
                if (state.privacyVisible) {
                    ActionRow(label = stringResource(R.string.settings_privacy), onClick = extraAction as () -> Unit)
                }
            }
            else -> {
                val uiState = state as SoundUiState
                val onTertiaryChange = tertiaryAction as (Any) -> Unit
                val onExtraChange = extraAction as (Any) -> Unit
                val onFlashStyleChange = settings as (Any) -> Unit
                Column {
                    SettingsGroup(
                        title = androidx.compose.ui.res.stringResource(R.string.settings_group_alert),
                        content = { ComposableSection(uiState, primaryAction, onTertiaryChange, 5).invoke(it) }
                    )
                    SettingsGroup(
                        title = androidx.compose.ui.res.stringResource(R.string.settings_group_alert_pre_alert),
                    ) { SoundSection(uiState, onExtraChange, 1).invoke(it) }
                    // The last section exists only while the alert type is SOUND, expanding in and
                    // shrinking out vertically when the type changes.
                    val isVisible = uiState.alertType == app.settings.AlertType.SOUND
                    AnimatedVisibility(
                        visible = isVisible,
                        enter = androidx.compose.animation.expandVertically(),
                        exit = androidx.compose.animation.shrinkVertically(),
                    ) { SoundSection(uiState, onFlashStyleChange, 3).invoke(this) }
                }
            }
        }
    }
}
