/*
 * Singleton that connects a PurchaseClient to registered PurchaseListener objects. initialize
 * creates the instance, whose init hands the client an InAppPurchaseClientListener wrapping this
 * manager; getInstance fails until then. addStatusUpdater registers a listener and observes a
 * lifecycle. The listener then gets current products at once if the client is ready, or an error
 * if connection already failed; otherwise it waits for a later notify. notifyUpdaters and
 * reportUserStatus push product details to listeners and log the user's purchase status.
 */
package app.prefs

import app.analytics.FocusState
import app.billing.PurchaseError
import app.billing.PurchaseFlow
import app.billing.PurchaseListener
import app.billing.listener.InAppPurchaseClientListener
import app.purchases.PurchaseClient
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsHolder
import status.Analytics

class PurchaseStatusManager private constructor(
    val client: PurchaseClient,
    val storage: PurchaseFlow,
    val inHouseConfiguration: SubscriptionUi
) {

    val statusUpdaters = mutableListOf<PurchaseListener>()
    val listeners: MutableSet<Any> = mutableSetOf()
    /**
     * Set by TaggedDelegate.notifyFailure; lets listeners added later receive FailedToConnect
     * right away instead of waiting.
     */
    var connectionFailed = false

    fun addStatusUpdater(lifecycleOwner: LifecycleOwner, statusUpdater: PurchaseListener) {
        statusUpdaters.add(statusUpdater)
        lifecycleOwner.lifecycle.addObserver(
            FocusState(1, this, statusUpdater)
        )
        if (client.isReady()) notifyUpdaters(listOf(statusUpdater))
        else {
            if (connectionFailed) {
                statusUpdater.onPurchaseError(
                    PurchaseError.FailedToConnect,
                    "Client failed to connect",
                    false
                )
            } else {
                AnalyticsHolder.getInstance().logger
                    .logMessage("Purchase client is not connected yet, waiting...")
            }
        }
    }

    fun notifyUpdaters(list: List<PurchaseListener>) {
        // Each product id the client reports is mapped to its details, ids with no details are
        // dropped, and the same list goes to every updater in the argument.
        val list2 = client.getProducts().mapNotNull { client.getProductDetails(it) }.toList()
        list.forEach { updater ->
            updater.onPurchasesUpdated(list2)
        }
        // Runs once per call after the updaters are notified, even when the list is empty.
        reportUserStatus()
    }

    fun reportUserStatus() {
        val status = client.getPurchaseStatus()
        AnalyticsHolder.getInstance().logger
            .logParameter("user_status", Analytics.describeStatus(status))
    }

    init {
        client.initialize(InAppPurchaseClientListener(this))
    }

    companion object {
        private var instance: PurchaseStatusManager? = null

        fun getInstance(): PurchaseStatusManager {
            // Throws IllegalArgumentException if initialize has not been called yet.
            return requireNotNull(instance)
        }

        internal fun initialize(
            client: PurchaseClient,
            storage: PurchaseFlow,
            inHouseConfiguration: SubscriptionUi
        ) {
            // Calling again replaces the instance and initializes the client again with a new
            // listener; updaters registered on the old instance stay there.
            instance = PurchaseStatusManager(client, storage, inHouseConfiguration)
        }
    }
}
