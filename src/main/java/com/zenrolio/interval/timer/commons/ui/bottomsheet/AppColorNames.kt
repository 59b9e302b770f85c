package com.zenrolio.interval.timer.commons.ui.bottomsheet

import androidx.compose.ui.graphics.Color
import app.compat.AppColors

// The bottom sheets' color names, read from the app's palette (LocalAppColors).

/** Option icons and the selected title: the secondary text color. */
val AppColors.tabSecondaryElementsBaseColor: Color get() = onSurfaceSecondary

/** Option labels and subtitles: the main text color. */
val AppColors.tabElementsBaseColor: Color get() = onSurface

/** The time-info card behind the sheet's header. */
val AppColors.initBottomDialogSelectButtonCheckedColor: Color get() = sheetInfoContainer

/** The marker before a selected title. */
val AppColors.cornerRadioGroupBaseColor: Color get() = accentGreen
