/*
 * Lays out an exercise screen as a column: a 56 dp top row of two text buttons, a middle body that
 * fades between status names, and a bottom action button whose label depends on the current
 * ExerciseStatus. ExerciseScreen reads everything from one FeatureState and passes the three
 * callbacks to child composables without handling them itself. Only the bottom button takes part
 * in the entry fade, which is driven by an Animatable that ExerciseScreen owns.
 */
package app.exercise4

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.model.ExerciseStatus
import app.model.FeatureState
import app.ui.compose2.ActionButton

@Composable
fun ExerciseScreen(
    state: FeatureState,
    onBackClick: () -> Unit,
    onActionClick: () -> Unit,
    onExpand: () -> Unit,
) {
    // Remembered without keys, so transitionForward sets the starting alpha only at first
    // composition: 0 when moving forward, which gives a fade-in, or 1 otherwise, where animating
    // to 1 changes nothing. Later changes to transitionForward do not reset it.
    val enterAlpha = remember {
        Animatable(
            if (state.transitionForward) 0f else 1f
        )
    }

    // drive fade once on entry
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time ExerciseScreen enters composition, not on
        // every recomposition.
        enterAlpha.animateTo(targetValue = 1f)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawWithContent { drawContent() }
    ) {
        Column {
            // The first button shows the status index and calls onBackClick. The second button
            // shows pageCount and calls onActionClick.
            CounterSurface(
                modifier = Modifier.statusBarsPadding(),
                statusIndex = when (state.feature) {
                    // This when is an expression over ExerciseStatus, so a new status must get an
                    // index here. For example, History shows 1 on the first button.
                    ExerciseStatus.Constructor -> 0
                    ExerciseStatus.History -> 1
                    ExerciseStatus.Voice -> 2
                    ExerciseStatus.Notifications -> 3
                },
                count = state.pageCount,
                onAddClick = onBackClick,
                onSubClick = onActionClick
            )
            // weight(1f) gives the body all the height left after the top row and the status label
            // are measured, which keeps the label at the bottom.
            AnimatedStateBody(
                state = state,
                transitionForward = state.transitionForward,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            )
            // The alpha is read inside the graphicsLayer block, so each animation frame updates
            // only the layer and does not recompose the label. The button is capped at 500 dp
            // wide, and navigation-bar insets are applied inside the faded layer.
            StatusLabel(
                status = state.feature,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .widthIn(max = 500.dp)
                    .padding(horizontal = 20.dp)
                    .graphicsLayer { alpha = enterAlpha.value }
                    .navigationBarsPadding(),
                onClick = onExpand
            )
        }
    }
}

@Composable
fun StatusLabel(
    status: ExerciseStatus,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 40 dp and 16 dp spacers set fixed gaps above and below the button. With
        // Arrangement.Bottom, any spare height in the column goes above them.
        Spacer(modifier = Modifier.height(40.dp))
        // Notifications is the only status labelled with R.string.resume, and the other three use
        // R.string.pause. Because this is an exhaustive when expression, it must be extended if
        // ExerciseStatus gains a value.
        val name = when (status) {
            ExerciseStatus.Constructor,
            ExerciseStatus.History,
            ExerciseStatus.Voice ->
                R.string.pause

            ExerciseStatus.Notifications ->
                R.string.resume
        }
        ActionButton(
            text = stringResource(name),
            onClick = onClick
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun CounterSurface(
    modifier: Modifier,
    statusIndex: Int,
    count: Int,
    onAddClick: () -> Unit,
    onSubClick: () -> Unit,
) {
    // Transparent, with no elevation or inner padding, so the bar shows no surface of its own.
    // a 56 dp app-bar row (material3 has no row-content TopAppBar).
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(onClick = onAddClick) {
            Text(text = statusIndex.toString())
        }
        TextButton(onClick = onSubClick) {
            Text(text = count.toString())
        }
    }
}

@Composable
fun AnimatedStateBody(
    state: FeatureState,
    transitionForward: Boolean,
    modifier: Modifier,
) {
    Box(modifier = modifier) {
        // AnimatedContent keys only on state.feature, so changes in other FeatureState fields do
        // not trigger a fade. When the feature changes, the old and new names cross-fade at the
        // same time.
        AnimatedContent(
            targetState = state.feature,
            transitionSpec = {
                // simple fade in/out when status changes
                fadeIn() togetherWith fadeOut()
            }
        ) { status ->
            Text(text = status.name)
        }
    }
}
