/*
 * Immutable snapshot of a timer phase's progress for display.
 */
package app.ui2

import androidx.compose.runtime.Immutable
import kotlin.time.Duration

@Immutable
data class ProgressInfo(
    val phase: ProgressPhase,
    val set: Int,
    val duration: Duration,
    val paused: Boolean,
    val progress: Float,
)
