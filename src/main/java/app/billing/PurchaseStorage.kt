package app.billing

/** Which products are bought (consumed) on this device. */
typealias PurchaseStorage = PurchaseFlow
