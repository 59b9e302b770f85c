/*
 * Carries the placement of a finished purchase; PurchaseListener emits it on the EventBus.
 */
package purchase

data class PurchaseCompleted(
    val placement: String
)
