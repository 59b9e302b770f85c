/*
 * Serves two callbacks over one SoundEffectsViewModel, chosen by kind. Kind 0 builds a
 * TimerController for a lifecycle resume effect scope. Any other kind sets the analytics "user"
 * param to "paid" when AudioStreams grants access for the host's tier provider, otherwise to
 * "free".
 */
package app.actions

import analytics.Analytics
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.analytics2.ParamsBuilder
import app.soundeffects.SoundEffectsViewModel
import audio.AudioStreams

public class EffectLambda(
    private val kind: Int,
    private val host: SoundEffectsViewModel
) : Function1<Any?, Any?> {
    public override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val effectScope = p1 as LifecycleResumePauseEffectScope
            TimerController(effectScope, host)
        }
        else -> {
            val analyticsParams = p1 as ParamsBuilder
            val type = if (AudioStreams.hasAccess(host.userTierProvider)) "paid" else "free"
            Analytics.putParam(analyticsParams, "user", type)
            Unit
        }
    }

}
