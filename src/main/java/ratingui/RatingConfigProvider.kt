package ratingui

import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig

/** Implemented by the application: the rating and feedback screens ask it for the rating setup. */
interface RatingConfigProvider {
    fun createRatingConfig(): RatingConfig
}
