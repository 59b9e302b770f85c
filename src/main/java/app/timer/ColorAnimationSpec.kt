package app.timer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

/** Colour transitions of the colour settings titles: 150 ms, linear (as TimerComponents.animSpec). */
val ColorAnimationSpec: TweenSpec<Color> = tween(durationMillis = 150, easing = LinearEasing)
