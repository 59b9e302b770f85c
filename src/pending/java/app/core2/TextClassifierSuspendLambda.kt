/*
 * A two-state coroutine body that asks RegistryCallback.classifyText to classify text from start,
 * using the TextClassifier passed in. invoke builds a fresh instance through create, which stores
 * the classifier in scope, and then starts invokeSuspend. label records whether the call has
 * already been made.
 */
package app.core2

import android.view.textclassifier.TextClassifier
import app.util2.AppUtils
import kotlin.Unit
import kotlin.jvm.functions.Function2

class TextClassifierSuspendLambda(
    val start: Long,
    val callback: RegistryCallback,
    val text: CharSequence,
    completion: mc.a_2<Any?>?
) : oc.j_2(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: mc.a_2<*>): mc.a_2<Unit> {
        val lambda = TextClassifierSuspendLambda(start, callback, text, completion as mc.a_2<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1 as TextClassifier?, p2 as mc.a_2<*>) as TextClassifierSuspendLambda
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = nc.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                AppUtils.throwOnFailure(result)
                val classifier = scope as TextClassifier?
                label = 1
                // When classifyText returns the COROUTINE_SUSPENDED marker from nc.a_2, that
                // marker is passed up to the caller. Otherwise execution falls through and the
                // body returns Unit at once.
                if (RegistryCallback.classifyText(callback, text, start, classifier, this) == suspended) {
                    return suspended
                }
            }
            1 -> {
                AppUtils.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
