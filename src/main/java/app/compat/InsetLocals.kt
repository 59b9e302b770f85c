package app.compat

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Status bar height and navigation bar bottom inset in px, provided around screen content (see
 * StatusBarPaddingContent); read by statusBarInsets() / navigationBarInsets(). 0 where none is provided.
 */
val statusBarHeight = staticCompositionLocalOf { 0 }

val navigationBarHeight = staticCompositionLocalOf { 0 }
