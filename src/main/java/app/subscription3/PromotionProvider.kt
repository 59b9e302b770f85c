/*
 * Supplies the Promotions model through one read-only property.
 */
package app.subscription3

import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotions

interface PromotionProvider {
    val promotions: Promotions
}
