package app.billing3

import com.android.billingclient.api.BillingResult

/** A billing result with the code that says which check produced it (checkPurchasesBundle). */
class BillingResultWithCode(val billingResult: BillingResult, val code: Int)
