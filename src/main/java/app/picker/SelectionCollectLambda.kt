/*
 * Wraps one PromoType report as a suspend function object, so it can be run inside a coroutine
 * scope.
 */
package app.picker

import app.premium.gate.FeatureAccessChecker
import app.premium.gate.PromoType
import kotlinx.coroutines.CoroutineScope

class SelectionCollectLambda(
    private val holder: PromoDialogController,
    private val item: PromoType,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Ignores the scope and casts promoController to FeatureAccessChecker.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (holder.promoController as FeatureAccessChecker).reportFeature(item)
    }
}
