/*
 * Adds a badge dot to a navigation item: the badge flag for the given item drives an Animatable
 * between 0 and 1, and IndicatorBackgroundDrawer reads that value while drawing.
 */
package app.ui.bottomnav

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.compat.LocalAppColors
import app.main.tabs.BottomNavigationItem
import app.badge.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

fun Modifier.indicatorModifier(
    navigationBadgeUiState: Flow<UiState>,
    selectedNavigationItem: BottomNavigationItem
) = composed {
    val selectedColor = LocalAppColors.current.preset
    // Starts at 0, so no dot shows until a true flag arrives.
    val animatedIndicatorState = remember {
        Animatable(0f)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the flow only. TabSelectionFilter maps each UiState to this item's flag or null.
    // Collection pauses while the lifecycle is below STARTED, nulls are dropped, true animates to
    // 1 and false animates to 0.
    LaunchedEffect(navigationBadgeUiState) {
        flow<Boolean?> {
            navigationBadgeUiState.collect(TabSelectionFilter(this, selectedNavigationItem))
        }.flowWithLifecycle(lifecycleOwner.lifecycle)
            .filterNotNull().collect { selected ->
                animatedIndicatorState.animateTo(if (selected) 1f else 0f)
            }
    }
    drawWithCache(
        IndicatorBackgroundDrawer(
            positionAnimatedState = animatedIndicatorState.asState(),
            indicatorColor = selectedColor
        )
    )
}
