package app.timer.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.ui5.CountLabelSource
import app.ui5.DurationDifficulty
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood

/**
 * One row of the history list (HistoryItemContent): the workout's name with its menu button, its
 * time and type with the free-run tag, then its note. A click on the row opens the workout
 * ([onBookmark]), the menu button its options ([onRename]), the note the note editor ([onDelete]).
 * The change flags tell which part changed since the last bind; the row is drawn whole either way.
 */
@Composable
fun HistoryItem(
    name: String,
    bookmarkVisible: Boolean,
    time: String,
    type: String,
    note: String?,
    mood: WorkoutMood,
    freeAttemptInfo: CountLabelSource?,
    modifier: Modifier?,
    isBookmarkChanged: Boolean,
    isNameChanged: Boolean,
    onBookmark: () -> Unit,
    onRename: () -> Unit,
    onDelete: () -> Unit,
    workoutTestTag: String,
    menuTestTag: String,
    noteTestTag: String,
) {
    val colors = LocalAppColors.current
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .background(colors.surface, RoundedCornerShape(12.dp))
            .clickable(onClick = onBookmark)
            .testTag(workoutTestTag)
            .padding(start = 16.dp, bottom = 12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = name,
                modifier = Modifier.weight(1f).padding(top = 12.dp),
                color = if (bookmarkVisible) colors.preset else colors.onSurface,
                fontSize = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            IconButton(onClick = onRename, modifier = Modifier.testTag(menuTestTag)) {
                Icon(Icons.Filled.MoreVert, contentDescription = null, tint = colors.onSurfaceSecondary)
            }
        }
        DurationDifficulty(text = time, hint = type, modifier = Modifier.padding(end = 16.dp), icon = freeAttemptInfo)
        if (note != null || mood != WorkoutMood.EMPTY) {
            Text(
                text = note.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, end = 16.dp)
                    .clickable(onClick = onDelete)
                    .testTag(noteTestTag),
                color = colors.onSurfaceSecondary,
                fontSize = 14.sp,
            )
        }
    }
}
