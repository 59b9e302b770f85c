/*
 * Shows a course header as a vertical stack: a bold 28sp title, duration and difficulty labels,
 * then a 16sp description in the secondary surface color. The title's opacity animates toward 0
 * when hideTitle is true and back to 1 when it is false, over 75 ms with linear easing. The
 * caller's modifier is applied to the outer column.
 */
package app.lesson.ui

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.labels.DurationDifficultyLabels

@Composable
fun CourseInfoCard(
    title: String,
    duration: String,
    difficulty: String,
    description: String,
    hideTitle: Boolean,
    modifier: Modifier
) {
    // Заголовок плавно скрывается, когда hideTitle = true.
    val titleAlpha by animateFloatAsState(
        targetValue = if (hideTitle) 0f else 1f,
        animationSpec = tween(durationMillis = 75, easing = Easing { fraction -> fraction }),
        label = "Title alpha"
    )
    Column(modifier = modifier) {
        // Alpha is applied in the graphics layer, so a hidden title still takes up its layout
        // space and the labels and description below it do not move.
        Text(
            title,
            modifier = Modifier.graphicsLayer { alpha = titleAlpha },
            color = LocalAppColors.current.onSurface,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(8.dp))
        DurationDifficultyLabels(duration, difficulty)
        Spacer(Modifier.height(16.dp))
        Text(description, color = LocalAppColors.current.onSurfaceSecondary, fontSize = 16.sp)
    }
}
