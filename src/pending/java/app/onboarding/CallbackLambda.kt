/*
 * Kind 0 builds a ClickableNode for the owner; other kinds run owner.callback only while the
 * owner's state is enabled.
 */
package app.onboarding

import kotlin.jvm.internal.Lambda

class CallbackLambda(
    val owner: SessionHolder,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ClickableNode(owner)
        else -> {
            if (owner.state.enabled) {
                owner.callback()
            }
            Unit
        }
    }
}
