package app.premium.gate

import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig

/** Supplies the rating screen's setup (RatingConfigFactory). */
interface RatingConfigProvider {
    fun getRatingConfig(): RatingConfig
}
