/*
 * Renders one of two layouts from one class whose constructor picks a mode and fills five untyped
 * slots, which invoke casts back to the types that mode stored. Mode 0 stacks a name section and a
 * duration/difficulty row in a padded column and overlays an icon button at the top end of the
 * enclosing box. Mode 1 shows a sound header inside a section and fades category content in and
 * out with the sound state's enabled flag. The caller must pass a BoxScope for mode 0 and a
 * ColumnScope otherwise, or the scope cast throws.
 */
package app.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.SoundHeader
import app.sounds.SoundUiState
import settings2.CategoryContent
import app.settings.ui.SettingsSection
import app.ui5.CountLabelSource
import app.ui5.DurationDifficulty

// Content of a timer list item (mode 0) or of a sound settings section (mode 1).
class ContentLambda2 {
    /**
     * Set only by the constructors, to 0 or 1; invoke sends any value other than 0 to the mode 1
     * branch.
     */
    val mode: Int
    val onClick: () -> Unit
    /**
     * Each slot holds a different type per mode, e.g. this one is a String? in mode 0 and a
     * SoundUiState in mode 1, so reads must match the mode that wrote them.
     */
    val descriptionOrState: Any?
    val nameOrHeaderAction: Any?
    val textOrManageAction: Any?
    val hintOrLabelAction: Any?
    val iconOrDescriptionAction: Any?

    constructor(onClick: () -> Unit, iconDescription: String?, name: String, text: String, hint: String, icon: CountLabelSource) {
        this.mode = 0
        this.onClick = onClick
        this.descriptionOrState = iconDescription
        this.nameOrHeaderAction = name
        this.textOrManageAction = text
        this.hintOrLabelAction = hint
        this.iconOrDescriptionAction = icon
    }

    /**
     * The header action goes to nameOrHeaderAction and the three remaining callbacks fill the last
     * slots in the order invoke hands them to CategoryContent.
     */
    constructor(name: SoundUiState, text: (Any?) -> Unit, onClick: () -> Unit, manageCallback: (Any?) -> Unit, label: (Any?) -> Unit, description: (Any?) -> Unit) {
        this.mode = 1
        this.descriptionOrState = name
        this.nameOrHeaderAction = text
        this.onClick = onClick
        this.textOrManageAction = manageCallback
        this.hintOrLabelAction = label
        this.iconOrDescriptionAction = description
    }

    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> with(scope as BoxScope) {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    // The flags are fixed here: enabled true and highlighted false make
                    // NameSection's AnimatedPanel visible but snapped instead of animated, and
                    // visible true keeps the tween crossfade when the name changes.
                    TimerUi.NameSection(
                        name = nameOrHeaderAction as String,
                        visible = true,
                        enabled = true,
                        highlighted = false
                    )
                    Spacer(Modifier.height(10.dp))
                    DurationDifficulty(
                        textOrManageAction as String,
                        hintOrLabelAction as String,
                        icon = iconOrDescriptionAction as CountLabelSource
                    )
                }
                // Placed after the column so it draws on top of it; align is available only
                // because scope was cast to BoxScope.
                TimerUi.IconButton(
                    onClick = onClick,
                    modifier = Modifier.align(Alignment.TopEnd),
                    contentDescription = descriptionOrState as String?
                )
            }
            else -> with(scope as ColumnScope) {
                val state = descriptionOrState as SoundUiState
                val onHeaderAction = nameOrHeaderAction as (Any?) -> Unit
                SettingsSection(title = null) {
                    SoundHeader(state, onHeaderAction)
                }
                // When state.enabled turns false, CategoryContent fades out and leaves the
                // composition once the fade ends; the header above stays.
                AnimatedVisibility(visible = state.enabled, enter = fadeIn(), exit = fadeOut()) {
                    CategoryContent(
                        state,
                        onClick,
                        textOrManageAction as (Any?) -> Unit,
                        hintOrLabelAction as (Any?) -> Unit,
                        iconOrDescriptionAction as (Any?) -> Unit
                    )
                }
            }
        }
    }
}
