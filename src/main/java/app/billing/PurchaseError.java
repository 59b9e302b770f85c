package app.billing;

/**
 * Reasons a purchase operation can fail, reported through PurchaseListener.onPurchaseError.
 */
public enum PurchaseError {
    FailedToConnect,
    FailedToQuery,
    AlreadyPurchased,
    PurchaseFlowCanceled,
    FailedToPurchase,
    NothingToRestore
}
