package app.labels

import androidx.compose.runtime.Composable
import app.ui5.DurationDifficulty

/** A workout's duration and difficulty labels side by side (the featured workout preview's card). */
@Composable
fun DurationDifficultyLabels(duration: String, difficulty: String) {
    DurationDifficulty(duration, difficulty)
}
