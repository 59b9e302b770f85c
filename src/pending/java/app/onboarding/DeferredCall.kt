/*
 * Zero-argument callback that, when run, passes its stored action, target and params to
 * owner.update.
 */
package app.onboarding

import kotlin.jvm.internal.Lambda

class DeferredCall(
    val owner: SessionHolder,
    val action: Function0<Unit>,
    val target: DialogOptions,
    val params: w1.s_2,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        owner.update(
            action,
            target,
            params,
        )
    }
}
