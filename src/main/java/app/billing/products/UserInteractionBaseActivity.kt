/*
 * Base activity holding lazily injected references; getUserInteractionConfigs resolves its
 * reference on each call, so that field must be assigned first or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.billing.products

import app.base.AppContext
import app.inject.LazyReference
import app.time2.SubscriptionFactory
import purchase.PurchaseAware

abstract class UserInteractionBaseActivity : AppContext(), PurchaseAware {

    lateinit var inAppControllerLazy: LazyReference<*>

    lateinit var userTierProviderLazy: LazyReference<*>

    lateinit var userInteractionConfigsProviderLazy: LazyReference<SubscriptionFactory>

    override fun getUserInteractionConfigs(): SubscriptionFactory {
        return userInteractionConfigsProviderLazy.get()
    }

    companion object
}
