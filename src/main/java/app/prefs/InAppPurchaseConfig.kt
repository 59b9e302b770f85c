/*
 * Holds a purchase client, a purchase flow and a SubscriptionUi as one value with field-by-field
 * equality. Its companion init runs once, when the class is first initialized, and builds a
 * default no-op configuration.
 */
package app.prefs

import app.billing.NoOpPurchaseFlow
import app.billing.PurchaseFlow
import app.purchases.PurchaseClient as OnboardingLogger

class InAppPurchaseConfig(
    val client: OnboardingLogger,
    val storage: PurchaseFlow,
    val inHouseConfiguration: SubscriptionUi
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppPurchaseConfig) return false
        if (client != other.client) return false
        if (storage != other.storage) return false
        if (inHouseConfiguration != other.inHouseConfiguration) return false
        return true
    }

    /**
     * Mixes the three field hashes with multiplier 31 in the same order equals compares them, so
     * equal configs hash equally.
     */
    override fun hashCode(): Int {
        var result = client.hashCode()
        result = 31 * result + storage.hashCode()
        result = 31 * result + inHouseConfiguration.hashCode()
        return result
    }

    override fun toString(): String {
        return "InAppPurchaseConfig(client=$client, storage=$storage, inHouseConfiguration=$inHouseConfiguration)"
    }

    companion object {
        init {
            // Builds the default configuration; the result is not kept.
            InAppPurchaseConfig(
                NoOpOnboardingLogger(),
                NoOpPurchaseFlow(),
                DefaultUseCase(0)
            )
        }
    }
}
