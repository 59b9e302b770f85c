package sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A titled section of a workout list (WorkoutListContent's column layout); [id] keys its row. */
data class WorkoutSection(val id: String, val title: String)

/** One section's row: its title, clicking it hands the section to [onClick]. */
@Composable
fun SectionRow(section: WorkoutSection, onClick: (WorkoutSection) -> Unit) {
    Text(section.title, Modifier.fillMaxWidth().clickable { onClick(section) }.padding(16.dp))
}
