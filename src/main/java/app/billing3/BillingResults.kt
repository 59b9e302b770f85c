package app.billing3

import com.android.billingclient.api.BillingResult

/** The fixed billing results the purchase checks answer with. */
object BillingResults {
    /** Response code 6 (ERROR). */
    val INTERNAL_ERROR: BillingResult =
        BillingResult.newBuilder().setResponseCode(6).setDebugMessage("An internal error occurred.").build()

    /** Response code 0 (OK). */
    val OK: BillingResult = BillingResult.newBuilder().setResponseCode(0).build()
}
