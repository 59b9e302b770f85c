/*
 * Builds the horizontal strip of featured workout cards. workoutList gives a LazyRow a remembered
 * WorkoutListContent with layoutType 0, and that content calls workoutCard once per item. Each
 * card paints the item's image, lays a GradientScrim over it, and stacks the name and a difficulty
 * label at the bottom-left. Whether LocalAppColors is dark decides the image alpha, the scrim
 * strength and the text colors. A tap plays a long-press haptic and then runs the caller's
 * callback.
 */
package workout.featured

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.presets.ui.FeaturedItem
import app.compat.AppColors
import app.compat.AppShapes
import app.compat.LocalAppColors
import app.compat.isDark
import app.compat.DarkText
import androidx.compose.ui.platform.LocalHapticFeedback
import app.text.resolveComposableText

data object FeaturedWorkouts {
    /**
     * Applied as the card's width, not its height; with the 0.88 width-to-height aspect ratio in
     * workoutCard, a card ends up about 176dp tall (155 / 0.88 ≈ 176.1).
     */
    val cardHeight = 155.dp

    @Composable
    fun workoutCard(
        workout: FeaturedItem,
        modifier: Modifier,
        onClick: () -> Unit,
        testTag: String?,
    ) {
        val haptics = LocalHapticFeedback.current
        // The caller's modifier comes first, then size, clip and paint, so the cropped image is
        // cut to the medium shape's corners; in light theme the image is drawn at 85% alpha.
        val imageModifier =
            modifier
                .width(cardHeight)
                .aspectRatio(0.88f)
                .clip(AppShapes.medium)
                .paint(
                    painter = painterResource(workout.imageResId),
                    contentScale = ContentScale.Crop,
                    alpha = if (LocalAppColors.current.isDark) 1f else 0.85f,
                )
        val isDarkTheme = LocalAppColors.current.isDark
        // The scrim comes after paint so it draws over the image, and padding comes last so only
        // the text is inset by 12dp while the image, scrim and click area fill the whole card.
        var cardModifier =
            imageModifier
                .drawWithCache(GradientScrim(isDarkTheme))
                .clickable(
                    onClick = remember(haptics, onClick) {
                        {
                            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                            onClick()
                        }
                    },
                )
                .padding(12.dp)
        // The test tag is appended only when one is given, so untagged cards carry no testTag
        // semantics.
        if (testTag != null) {
            cardModifier = cardModifier.then(Modifier.semantics { this.testTag = testTag })
        }
        Box(modifier = cardModifier) {
            // Pinned to the bottom-left, where the scrim is darkest, so the text sits on the
            // shaded part of the image.
            Column(modifier = Modifier.align(Alignment.BottomStart)) {
                // The title wraps to at most two lines and is then ellipsized; it is white in dark
                // theme and AppColors.DarkText otherwise.
                Text(
                    text = workout.name.resolveComposableText(),
                    color = if (LocalAppColors.current.isDark) Color.White else AppColors.DarkText,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Spacer(Modifier.height(8.dp))
                val subtitle = workout.difficulty.resolveComposableText()
                val subtitleColor = if (LocalAppColors.current.isDark) Color.White else AppColors.DarkText
                // The difficulty is drawn as a pill: background comes before padding, so the
                // translucent white fill (20% dark, 15% light) also covers the 6dp by 4dp inset.
                Text(
                    text = subtitle,
                    modifier =
                        Modifier
                            .background(
                                Color.White.copy(alpha = if (LocalAppColors.current.isDark) 0.2f else 0.15f),
                                AppShapes.small,
                            )
                            .padding(horizontal = 6.dp, vertical = 4.dp),
                    color = subtitleColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }

    @Composable
    fun workoutList(
        workouts: List<FeaturedItem>,
        modifier: Modifier,
        onItemClick: (FeaturedItem) -> Unit,
    ) {
        // Cards are spaced 12dp apart with 16dp at both row ends; the content lambda is remembered
        // on workouts and onItemClick, and layoutType 0 selects the card branch.
        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = remember(workouts, onItemClick) { WorkoutListContent(workouts, 0, onItemClick) },
        )
    }
}
