package app.billing;

/**
 * Lifecycle state carried by each Purchase2.
 */
public enum PurchaseState {
    PENDING,
    PURCHASED,
    UNSPECIFIED_STATE
}
