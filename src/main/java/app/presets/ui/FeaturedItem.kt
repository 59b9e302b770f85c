package app.presets.ui

import androidx.annotation.DrawableRes
import app.text.UiText

/**
 * UI model for a featured workout.
 */
data class FeaturedItem(
    /** Unique identifier for the featured workout. */
    val id: Int,
    val name: UiText,
    val difficulty: UiText,
    @DrawableRes val imageResId: Int,
)
