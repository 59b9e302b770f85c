/*
 * Adapts one lambda to three listener interfaces, each passing its argument to that lambda;
 * transform also turns the lambda's result, which must be a Number, into a Double.
 */
package app.color

import app.consent.ConsentState
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.inmobi.media.S0_2

class ConsentCallback(
    private val kind: Int,
    private val callback: (Any?) -> Any?
) : DoubleUnaryOperator,
    OnSuccessListener<Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun transform(value: Double): Double = (callback(value) as Number).toDouble()

    override fun onConsentInfoUpdateFailure(formError: FormError?) {
        ConsentState.isDebug
        // A null form error throws here, before the callback runs.
        callback(formError!!)
    }

    override fun onSuccess(result: Any?) {
        S0_2.a(callback, result)
    }
}
