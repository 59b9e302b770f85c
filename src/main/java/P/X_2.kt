package P

import com.google.android.gms.tasks.OnSuccessListener

/**
 * An R8-merged SAM wrapper of the first commit (name kept: the tree names it so): it holds one function [b] and
 * hands it each result. app.analytics.SuspendLambdaState wraps a language-identification callback in it;
 * app.animation.AnimatorUpdateDispatcher's kind 4 reads the function it wraps.
 */
class X_2(@JvmField val b: Any?) : OnSuccessListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (b as (Any?) -> Any?).invoke(result)
    }
}
