package app.compat

import androidx.compose.foundation.Indication
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A bounded ripple in the palette's ripple colour at the given alpha. */
@Composable
fun rippleWithAlpha(alpha: Float): Indication = ripple(color = LocalAppColors.current.ripple.copy(alpha = alpha))

/** The unbounded ripple of a round icon button, white at the given alpha (icon buttons sit on coloured bars). */
@Composable
fun iconButtonRipple(alpha: Float): Indication = ripple(bounded = false, color = Color.White.copy(alpha = alpha))
