package app.offerings

/** The store client as the paywalls see it: RevenueCat in offerings mode, else [PurchaseStatusNone]. */
interface PurchaseClientApi

/** No offerings-aware client (plain product mode). */
class PurchaseStatusNone : PurchaseClientApi

/** The current RevenueCat offering: its id, whether it has a RevenueCat paywall, and its metadata. */
data class Subscribed(
    val identifier: String,
    val hasPaywall: Boolean,
    val metadata: Map<String, Any>,
)
