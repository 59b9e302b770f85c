package catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.exercise.getLottieAssetName
import app.lesson.ui.CourseInfoCard
import app.text.resolveComposableText
import app.timer.ui3.ExerciseItem
import app.timer.ui3.ExerciseLambda
import app.timer.ui3.ExitState
import app.timer.ui3.LazyItemContent
import app.timer.ui3.TitleItem
import app.timer.ui3.WorkoutPreviewState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise

// The featured workout preview's list pieces that youtube/player/ViewFactoryLambda (mode 1) puts
// into a lazy column: the animation header, the description card, the list title, one row per
// exercise and the footer that keeps the last row clear of the start button.

/** The preview's state, as the list reads it. */
typealias CatalogState = WorkoutPreviewState

/** The list's fixed sections: each is both the key and the content type of its item. */
enum class CatalogSection {
    Header,
    Description,
    ListTitle,
}

/** The sections that capture nothing. */
object CatalogSingletons {
    val listTitle: @Composable LazyItemScope.() -> Unit = { TitleItem() }
}

/** The content type of the row at an index: every row is an exercise. */
typealias CatalogItemTypes = ExerciseLambda

/**
 * The header: the workout's animation once its assets are installed, an empty card of the same
 * size before that (or when they failed). Its measured height goes to headerState, from which the
 * screen tells whether the list has scrolled past it.
 */
fun CatalogHeaderContent(state: CatalogState, headerState: MutableIntState): @Composable LazyItemScope.() -> Unit =
    {
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.16f)
                .background(LocalAppColors.current.surface)
                .onSizeChanged { headerState.intValue = it.height },
            contentAlignment = Alignment.Center,
        ) {
            val first = state.items.firstOrNull()
            if (state.assetsState is ExitState && first != null) {
                ExerciseAnimation(first.exercise, Modifier.fillMaxSize())
            }
        }
    }

/** The description card: title, duration, difficulty and description; the title fades out once isScrolled holds true. */
fun CatalogDescriptionContent(state: CatalogState, isScrolled: State<Any?>): @Composable LazyItemScope.() -> Unit =
    {
        CourseInfoCard(
            title = state.title.resolveComposableText(),
            duration = state.duration.resolveComposableText(),
            difficulty = state.difficulty.resolveComposableText(),
            description = state.description.resolveComposableText(),
            hideTitle = isScrolled.value as Boolean,
            modifier = Modifier.padding(16.dp),
        )
    }

/** The key of the row at an index: keyFactory applied to its item. */
class CatalogItemKeys(
    private val keyFactory: (ExerciseItem) -> Any,
    private val items: List<ExerciseItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyFactory(items[index])
}

/**
 * The exercise row at an index: its animation (once the assets are installed), its name, and an
 * arrow when it opens the exercise screen; onItemClick takes the FeaturedExercise.
 */
@Suppress("UNCHECKED_CAST")
fun CatalogItemContent(
    items: List<ExerciseItem>,
    state: CatalogState,
    onItemClick: Function1<*, *>,
): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        val item = items[index]
        val colors = LocalAppColors.current
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp)
                .clickable(enabled = item.clickable) { (onItemClick as (FeaturedExercise) -> Unit)(item.exercise) }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (state.assetsState is ExitState) {
                ExerciseAnimation(item.exercise, Modifier.size(48.dp))
            }
            Text(item.name.resolveComposableText(), Modifier.weight(1f), color = colors.onSurface, fontSize = 16.sp)
            if (item.clickable) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = colors.onSurfaceSecondary)
            }
        }
    }

/** The footer: an empty box as tall as footerState (the start button's height), so the last row can scroll above it. */
@Suppress("UNCHECKED_CAST")
fun CatalogFooterContent(footerState: MutableState<Any?>, kind: Int): @Composable LazyItemScope.() -> Unit =
    LazyItemContent(footerState as State<Dp>, kind).content

/** The exercise's looping Lottie animation from the assets; nothing when it has none (Break) or it is not shipped. */
@Composable
private fun ExerciseAnimation(exercise: FeaturedExercise, modifier: Modifier) {
    val context = LocalContext.current
    val asset = remember(exercise) { exercise.getLottieAssetName(context) } ?: return
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(asset))
    LottieAnimation(composition, modifier, iterations = LottieConstants.IterateForever)
}
