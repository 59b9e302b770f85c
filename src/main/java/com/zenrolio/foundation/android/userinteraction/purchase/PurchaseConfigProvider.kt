package com.zenrolio.foundation.android.userinteraction.purchase

/** The application, which gives the purchase screen its default configuration. */
typealias PurchaseConfigProvider = purchase.PurchaseAware
