package com.zenrolio.interval.timer.feature.settings.ui

import androidx.compose.runtime.Composable
import colors.ColorsScreen
import settings2.SettingsScreen
import app.actions.SoundEffectsScreen
import app.sounds.SoundNavHost
import app.settings.ui2.SettingsViewModel
import androidx.compose.animation.AnimatedContentScope

// Content of the settings child screens, shown inside MaterialSharedAxisX
internal fun childScreenContent(
    viewModel: SettingsViewModel,
): @Composable AnimatedContentScope.(ChildScreen) -> Unit = { screen ->
    when (screen) {
        is ChildScreen.Settings -> SettingsScreen(viewModel)
        is ChildScreen.Sound -> SoundNavHost(viewModel)
        is ChildScreen.Colors -> ColorsScreen()
        is ChildScreen.SoundEffects -> SoundEffectsScreen(screen.type)
    }
}
