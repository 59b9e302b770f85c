/*
 * UI action whose single field is a RatingConfig value.
 */
package actions

import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig

data class ShowRatingNow(val ratingConfig: RatingConfig) : UiAction
