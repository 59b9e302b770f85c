/*
 * Renders a horizontal row of tappable mood icons with labels and reports the tapped mood to the
 * caller. MoodPicker maps each WorkoutMood to an icon, a string resource and a MoodSelection state
 * derived from the current selection, then passes these to MoodOption. MoodOption animates opacity
 * and label colour from that state and attaches SelectedShadowDrawer to the icon for the check
 * badge. The picker keeps no selection state of its own, so the caller must pass the chosen mood
 * back as selectedMood after onSelectMood fires.
 */
package app.mood.picker

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood
import app.compat.LocalAppColors
import com.zenrolio.interval.timer.R
import app.compat.LocalHapticPerformer

@Composable
fun MoodOption(
    iconRes: Int,
    label: String,
    selection: MoodSelection,
    onClick: () -> Unit,
    testTag: String?,
) {
    // Passing indication = null removes visual press feedback, and the interaction source is
    // remembered so it survives recomposition.
    var optionModifier = Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
    if (testTag != null) {
        optionModifier = optionModifier.then(Modifier.semantics { this.testTag = testTag })
    }

    Column(
        modifier = optionModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val iconPainter = painterResource(iconRes)
        // Only NOT_SELECTED dims to half opacity; both SELECTED and NO_SELECTION stay fully
        // opaque, so before any choice every icon looks active.
        val alpha by animateFloatAsState(
            if (selection != MoodSelection.NOT_SELECTED) 1f else 0.5f,
            label = "Mood alpha",
        )
        val iconModifier = Modifier.size(46.dp)
        // The badge is drawn only for SELECTED, so NO_SELECTION shows no badge on any option.
        val selected = selection == MoodSelection.SELECTED
        val colors = LocalAppColors.current
        val badgeColor = colors.accentBlue
        val selectedPainter = painterResource(R.drawable.selected_mood)
        val checkTint = LocalAppColors.current.surface

        // The cached drawer paints the badge up to 6dp past the icon's end and bottom edges,
        // outside its 46dp bounds, so it can overlap the 4dp spacer and the top of the label.
        Image(
            painter = iconPainter,
            contentDescription = null,
            modifier = iconModifier.then(
                iconModifier.drawWithCache(
                    SelectedShadowDrawer(
                        selected = selected,
                        badgeColor = badgeColor,
                        checkPainter = selectedPainter,
                        checkTint = checkTint,
                    )
                )
            ),
            alpha = alpha,
        )

        Spacer(Modifier.height(4.dp))

        // Unlike alpha, the primary onSurface colour is used only for SELECTED, so NO_SELECTION
        // labels share the secondary colour with unselected ones.
        val textColor by animateColorAsState(
            when (selection) {
                MoodSelection.SELECTED -> LocalAppColors.current.onSurface
                else -> LocalAppColors.current.onSurfaceSecondary
            },
            label = "Mood text color",
        )
        Text(
            text = label,
            color = textColor,
            fontSize = 12.sp,
        )
    }
}

@Composable
fun MoodPicker(
    list: List<WorkoutMood>,
    selectedMood: WorkoutMood,
    modifier: Modifier = Modifier,
    onSelectMood: (WorkoutMood) -> Unit,
) {
    val haptics = LocalHapticPerformer.current
    Row(
        modifier = modifier.padding(end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every entry in list needs both an icon and a label; a NO_SELECTION entry makes
        // requireNotNull throw IllegalArgumentException.
        list.forEachIndexed { index, mood ->
            val iconRes = requireNotNull(mood.moodIconRes())
            val labelRes = requireNotNull(
                when (mood) {
                    WorkoutMood.NO_SELECTION -> null
                    WorkoutMood.ECSTATIC -> R.string.mood_ecstatic
                    WorkoutMood.BAD -> R.string.mood_bad
                    WorkoutMood.ALRIGHT -> R.string.mood_alright
                }
            )
            val label = stringResource(labelRes)
            // When selectedMood is NO_SELECTION, every option gets NO_SELECTION; otherwise entries
            // equal to it are SELECTED and the rest NOT_SELECTED. For example, with selectedMood
            // BAD, the BAD option shows the badge while ECSTATIC and ALRIGHT are dimmed to 0.5.
            val selection = when (selectedMood) {
                WorkoutMood.NO_SELECTION -> MoodSelection.NO_SELECTION
                else -> if (selectedMood == mood) MoodSelection.SELECTED else MoodSelection.NOT_SELECTED
            }
            // Haptic feedback fires before the callback, and test tags are 1-based, so the first
            // option is tagged finish_mood_1.
            MoodOption(
                iconRes = iconRes,
                label = label,
                selection = selection,
                onClick = {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    onSelectMood(mood)
                },
                testTag = "finish_mood_${index + 1}",
            )
        }
    }
}

/**
 * Returns null only for NO_SELECTION, which has no icon; MoodPicker turns that null into an
 * exception through requireNotNull.
 */
fun WorkoutMood.moodIconRes(): Int? = when (this) {
    WorkoutMood.NO_SELECTION -> null
    WorkoutMood.ECSTATIC -> R.drawable.new_mood_ecstatic
    WorkoutMood.BAD -> R.drawable.new_mood_bad
    WorkoutMood.ALRIGHT -> R.drawable.new_mood_alright
}
