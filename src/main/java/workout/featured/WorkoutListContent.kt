/*
 * Holds the LazyListScope content shared by the row of featured cards and the column of sections.
 * items and onItemClick are untyped and are cast inside the chosen branch, so the caller must pass
 * a list and callback that match layoutType.
 */
package workout.featured

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.presets.ui.FeaturedItem
import sections.SectionRow
import sections.WorkoutSection

// layoutType 0 fills a LazyRow with featured cards, any other value fills a LazyColumn with sections.
class WorkoutListContent(
    private val items: List<*>,
    private val layoutType: Int,
    private val onItemClick: Function1<*, Unit>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        when (layoutType) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val workouts = items as List<FeaturedItem>
                @Suppress("UNCHECKED_CAST")
                val onWorkoutClick = onItemClick as (FeaturedItem) -> Unit
                // Keys are list positions, and the test tags are 1-based, so the first card is
                // tagged featured_item_1.
                lazyListScope.itemsIndexed(
                    workouts,
                    key = { index, _ -> index },
                ) { index, workout ->
                    val testTag = "featured_item_${index + 1}"
                    FeaturedWorkouts.workoutCard(
                        workout,
                        Modifier,
                        remember(onWorkoutClick, workout) { { onWorkoutClick(workout) } },
                        testTag,
                    )
                }
            }
            else -> {
                // Sections are keyed by section.id; a lazy list needs unique keys, so duplicate
                // ids in the list are not allowed.
                @Suppress("UNCHECKED_CAST")
                val onSectionClick = onItemClick as (WorkoutSection) -> Unit
                @Suppress("UNCHECKED_CAST")
                for (section in items as List<WorkoutSection>) {
                    lazyListScope.item(key = section.id) {
                        SectionRow(section, onSectionClick)
                    }
                }
            }
        }
    }
}
