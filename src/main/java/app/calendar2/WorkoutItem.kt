/*
 * One row of the calendar's workout list, built by the workout item mapper from a domain workout.
 */
package app.calendar2

import app.text.UiText
import app.ui5.CountLabelSource
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood

/**
 * freeAttemptState is null when the free attempt provider returns no label for the workout.
 */
data class WorkoutItem(
    val id: Long,
    val name: UiText,
    val timeText: String,
    val typeText: UiText,
    val bookmarkVisible: Boolean,
    val noteText: String?,
    val mood: WorkoutMood,
    val isPreset: Boolean,
    val isFeatured: Boolean,
    val freeAttemptState: CountLabelSource?,
)
