package app.billing.listener

/** Where the purchase client reports purchases and failures (the status manager's delegate). */
typealias InAppPurchaseClientListener = TaggedDelegate
