/*
 * UI action whose single field is the PromoType value.
 */
package actions

import app.premium.gate.PromoType

data class ShowPromoDialog(val promo: PromoType): UiAction
