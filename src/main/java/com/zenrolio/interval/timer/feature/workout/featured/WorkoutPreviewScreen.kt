/*
 * Draws the featured workout preview from the view model's ui state and routes clicks back to it.
 * The list's content comes from ViewFactoryLambda, which is given the state, the list state, the
 * header height holder, the scrolled flag, the item click and the controls height holder. The top
 * bar and the button column are drawn over the list in the same Box. The scrolled flag is derived
 * from the list's scroll and the header height and drives the bar's background and title. The
 * bottom column's measured height is stored for the list's footer.
 */
package com.zenrolio.interval.timer.feature.workout.featured

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.AppTopBar
import app.compat.LocalAppColors
import app.text.resolveComposableText
import app.theme.AppButton
import app.theme.NavigationBackButton
import app.theme.cornerShape
import app.timer.ui3.EnterState
import app.timer.ui3.ErrorState
import app.timer.ui3.ExitState
import app.timer.workout.WorkoutPreviewViewModel
import bravetia.BackRoute
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import youtube.player.ViewFactoryLambda

/**
 * The featured workout preview (BraveTiaFragment): the list of header, description card and
 * exercise rows (ViewFactoryLambda mode 1) under a top bar whose title shows once the header has
 * scrolled away, and the action button at the bottom: a spinner while the workout's assets install,
 * Start once they are in, Try again (under the error) when they failed.
 */
@Composable
fun WorkoutPreviewScreen(viewModel: WorkoutPreviewViewModel) {
    // Each new ui state recomposes the screen and also rebuilds the list content below, because
    // the state is one of its remember keys.
    val state by viewModel.uiState.collectAsState()
    val colors = LocalAppColors.current
    // Used twice: to turn the 56 dp bar height into pixels and to turn the measured button column
    // back into dp.
    val density = LocalDensity.current
    val listState = rememberLazyListState()
    // The header's height in pixels; 0 means not measured yet, and then only a first visible index
    // above 0 counts as scrolled.
    val headerHeight = remember { mutableIntStateOf(0) }
    // The action button's height: the list ends with a footer this tall, so its last row can scroll
    // above the button.
    val controlsHeight = remember { mutableStateOf<Any?>(0.dp) }
    // Scrolled once the header has gone under the top bar: the bar then shows the title and the
    // description card fades its own out.
    val topBarHeight = with(density) { 56.dp.roundToPx() }
    // Keyed on the bar height in pixels, so a density change rebuilds the derived state with the
    // new threshold.
    val isScrolled = remember(topBarHeight) {
        derivedStateOf<Any?> {
            // Example: at density 2 the bar is 112 px; with a 400 px header the screen counts as
            // scrolled once the offset passes 288 px, that is, once less of the header is left
            // than the bar covers.
            listState.firstVisibleItemIndex > 0 ||
                (headerHeight.intValue > 0 && listState.firstVisibleItemScrollOffset > headerHeight.intValue - topBarHeight)
        }
    }
    // Rebuilt when the state, list state, scrolled flag or view model changes; the two height
    // holders are passed as state objects, so their updates reach the content without a rebuild.
    val content = remember(state, listState, isScrolled, viewModel) {
        ViewFactoryLambda(state, listState, headerHeight, isScrolled, { exercise: FeaturedExercise -> viewModel.onItemClicked(exercise) }, controlsHeight)
    }
    Box(Modifier.fillMaxSize().background(colors.surfacePage)) {
        // The cast relies on the content being a function applied to the LazyListScope.
        @Suppress("UNCHECKED_CAST")
        LazyColumn(Modifier.fillMaxSize(), state = listState, content = content as LazyListScope.() -> Unit)

        // The derived state is typed Any?, so it is cast here; reading it recomposes only when the
        // flag flips, not on every scrolled pixel.
        val scrolled = isScrolled.value as Boolean
        // Transparent while not scrolled, so the header shows through under the bar.
        Box(Modifier.fillMaxWidth().background(if (scrolled) colors.surfacePage else Color.Transparent)) {
            AppTopBar(
                title = {
                    if (scrolled) {
                        Text(state.title.resolveComposableText(), color = colors.onSurface, fontSize = 20.sp, fontWeight = FontWeight.Bold, maxLines = 1)
                    }
                },
                navigationIcon = { NavigationBackButton(onClick = { viewModel.sendRoute(BackRoute) }) },
            )
        }

        // Its height includes the error text and the bottom spacer, so the list's footer grows
        // while an error is shown.
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp)
                .onSizeChanged { controlsHeight.value = with(density) { it.height.toDp() } },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A local val, so the ErrorState check below smart-casts it for its message.
            val assets = state.assetsState
            if (assets is ErrorState) {
                Text(
                    assets.message.resolveComposableText(),
                    Modifier.padding(bottom = 8.dp),
                    color = colors.onSurfaceSecondary,
                    fontSize = 14.sp,
                )
            }
            // The click always goes to the same view model method whatever the assets state, so
            // the view model decides what a click means in each state.
            AppButton(
                Modifier.fillMaxWidth().height(56.dp),
                SolidColor(colors.buttonBackground),
                colors.buttonText,
                cornerShape(0.5f),
                onClick = viewModel::onWorkoutActionButtonClicked,
            ) {
                // Only these three states give the button content; any other state leaves it
                // empty.
                when (assets) {
                    is EnterState -> CircularProgressIndicator(Modifier.size(24.dp), color = colors.buttonText, strokeWidth = 2.dp)
                    is ExitState -> Text(stringResource(R.string.start), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    is ErrorState -> Text(stringResource(R.string.try_again), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                }
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}
