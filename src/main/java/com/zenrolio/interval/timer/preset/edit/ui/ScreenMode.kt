package com.zenrolio.interval.timer.preset.edit.ui

// The preset editor's mode (passed as "screen_mode") is the same EDIT/CREATE enum as the exercise editor's.
typealias ScreenMode = com.zenrolio.interval.timer.feature.exercise.edit.ui.ScreenMode
