package promo

import javax.inject.Inject

/**
 * Preferences of the promos offered once. The finish screen's view model receives it and reads
 * none of it.
 */
class OneTimePromoPreferences @Inject constructor()
