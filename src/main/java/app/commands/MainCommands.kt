package app.commands

import app.base.Command
import app.premium.gate.PromoType
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig

/** The debug menu is opened (debug builds only). */
data object DebugMenuCommand : Command

/** A promo of [promo]'s kind is shown, but only at the start destination. */
data class PromoCommand(val promo: PromoType) : Command

/** The rating screen is opened with [ratingConfig] (null: the application's own). */
data class RatingCommand(val ratingConfig: RatingConfig?) : Command

/** The screen's state is refreshed. */
data object RefreshCommand : Command
