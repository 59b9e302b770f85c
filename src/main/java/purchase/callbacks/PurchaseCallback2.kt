/*
 * Resumes a suspended coroutine with a value chosen by a fixed caseId when a purchases callback
 * fires. The failure cases log the PurchasesError and resume with a fallback (an empty map, null
 * or false) instead of an exception, so the awaiting caller always gets a normal result. The
 * success cases pass on the delivered data, or true.
 */
package purchase.callbacks

import kotlinx.coroutines.CancellableContinuation
import app.util3.Log2
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import app.entitlements.toMap

/**
 * One instance serves one pending call, and caseId decides which branch every invoke takes and how
 * value is cast.
 */
class PurchaseCallback2(
    private val continuation: CancellableContinuation<Any?>,
    private val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                // Case 0 ignores the throwable and resumes with Unit, and it is the only branch
                // that resumes without first checking isActive.
                val error = value as Throwable?
                continuation.resumeWith(Result.success(Unit))
            }

            1 -> {
                val error = value as PurchasesError
                Log2.logMessage("Failed to get entitlements with error $error")
                // The isActive check skips the resume once the continuation has been cancelled or
                // already completed, so a late callback is dropped.
                if (continuation.isActive) continuation.resumeWith(Result.success(HashMap<Any, Any?>()))
            }

            2 -> {
                val customerInfo = value as CustomerInfo
                // The customer info is flattened with toMap, which matches the map shape of the
                // empty fallback in case 1.
                if (continuation.isActive) continuation.resumeWith(Result.success(customerInfo.toMap()))
            }

            3 -> {
                val error = value as PurchasesError
                Log2.logMessage("Failed to get offerings with error $error")
                if (continuation.isActive) continuation.resumeWith(Result.success(null))
            }

            4 -> {
                val offerings = value as Offerings
                if (continuation.isActive) continuation.resumeWith(Result.success(offerings))
            }

            5 -> {
                val error = value as PurchasesError
                Log2.logMessage("Failed to get purchases with error $error")
                if (continuation.isActive) continuation.resumeWith(Result.success(HashMap<Any, Any?>()))
            }

            6 -> {
                val error = value as PurchasesError
                Log2.logMessage("Failed to get store products with error $error")
                if (continuation.isActive) continuation.resumeWith(Result.success(null))
            }

            7 -> {
                val products = value as List<*>
                if (continuation.isActive) continuation.resumeWith(Result.success(products))
            }

            8 -> {
                val error = value as PurchasesError
                Log2.logMessage("Failed to sync purchases $error")
                // A failed sync resumes with false, so the caller gets a flag rather than an
                // error.
                if (continuation.isActive) continuation.resumeWith(Result.success(false))
            }

            else -> {
                // Any caseId other than 0 to 8 lands here and resumes with true, whatever the
                // customer info holds.
                val customerInfo = value as CustomerInfo
                if (continuation.isActive) continuation.resumeWith(Result.success(true))
            }
        }
    }
}
