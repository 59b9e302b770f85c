/*
 * Route that carries a single promotion type; equality compares only that type.
 */
package app.startup

import app.base.Route
import app.premium.gate.PromoType

data class PromoDialog(val promo: PromoType) : Route
