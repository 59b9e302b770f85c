package com.zenrolio.interval.timer.feature.settings.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.settings.ui2.SettingsViewModel
import app.compat.WorkoutTheme

/**
 * The settings tab's content (SettingsFragment's view): the child screen on top of the view
 * model's back stack, sliding in from the right going forward and from the left going back.
 * System back pops a child screen; on the root it is left to the activity.
 */
@Composable
internal fun SettingsContent(viewModel: SettingsViewModel) {
    val state by viewModel.uiState.collectAsState()
    BackHandler(enabled = state.screen != ChildScreen.Settings) { viewModel.navigateBack() }
    WorkoutTheme {
    AnimatedContent(
        targetState = state.screen,
        transitionSpec = {
            val sign = if (state.forward) 1 else -1
            slideInHorizontally { it * sign } togetherWith slideOutHorizontally { -it * sign }
        },
        label = "SettingsChildScreen",
        content = childScreenContent(viewModel),
    )
    }
}
