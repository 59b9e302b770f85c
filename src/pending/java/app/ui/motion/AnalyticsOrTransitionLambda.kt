/*
 * Packs two unrelated one-argument callbacks into one class, selected by the kind that each
 * secondary constructor fixes. Kind 0 runs the stored spec, builds a transform from its result and
 * shifts the shared z-index state by 0.0001. Kind 1 fills an analytics parameter builder from the
 * current settings and view model. source and state are stored untyped and cast back by kind
 * inside invoke, so they must match what the matching constructor supplies.
 */
package app.ui.motion

import androidx.compose.animation.b_2
import androidx.core.app.NotificationManagerCompat
import app.analytics2.ParamsBuilder
import app.analytics.values.AnalyticsValues
import app.billing.data.BillingRepositoryImpl
import app.main.MainViewModel
import app.settings.Settings2
import k0.h1_2
import k0.q0_2
import x.D_2

class AnalyticsOrTransitionLambda private constructor(
    private val kind: Int, 
    private val flag: Boolean, 
    private val source: Any, 
    private val state: Any
) : (Any?) -> Any? {

    /**
     * Kind 0: flag picks the direction of the z-index step.
     */
    constructor(transitionSpec: (Any?) -> Any?, flag: Boolean, zIndex: q0_2) : this(0, flag, transitionSpec, zIndex)

    /**
     * Kind 1: flag is reported directly as arePresetsSaved.
     */
    constructor(flag: Boolean, settings: Settings2, viewModel: MainViewModel) : this(1, flag, settings, viewModel)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val spec = source as (Any?) -> Any?
                val zIndex = state
                val base = spec(p1) as D_2
                val transform = b_2.c(base.a, base.b)

                // Shift the shared z-index by a small step in the chosen direction.
                if (flag) {
                    (zIndex as h1_2).i(zIndex.h() + 0.0001f)
                } else {
                    (zIndex as h1_2).i(zIndex.h() - 0.0001f)
                }
                // The value is taken after the step, so the transform gets the shifted figure.
                val value = (zIndex as h1_2).h()
                (transform.c as h1_2).i(value)
                transform
            }
            else -> {
                val settings = source as Settings2
                val viewModel = state as MainViewModel
                val params = p1 as ParamsBuilder
                
                // This value comes from the constructor flag, not from settings.
                params.addParam(ParamsBuilder.booleanParam("arePresetsSaved", flag))
                params.addParam(ParamsBuilder.booleanParam("isScreenOn", settings.keepScreenAwake))
                params.addParam(ParamsBuilder.booleanParam("isVibrationEnabled", settings.vibrationEnabled))
                params.addParam(ParamsBuilder.stringParam("sound", AnalyticsValues.soundName(settings)))
                params.addParam(ParamsBuilder.stringParam("theme", AnalyticsValues.themeName(settings.theme)))
                params.addParam(ParamsBuilder.stringParam("audioStream", AnalyticsValues.audioStreamName(settings.audioStream)))
                
                // Notification availability is queried afresh on every invoke, through the view
                // model's application.
                val notifications = NotificationManagerCompat.from(viewModel.application)
                params.addParam(ParamsBuilder.booleanParam("isNotificationEnabled", notifications.areNotificationsEnabled()))
                
                val colors = settings.colors
                params.addParam(ParamsBuilder.stringParam("workColor", AnalyticsValues.colorName(colors.workColor)))
                params.addParam(ParamsBuilder.stringParam("restColor", AnalyticsValues.colorName(colors.restColor)))
                
                // The flow's current value is read once. A level of 1 or more reports paid, and
                // anything lower reports free.
                val tier = (viewModel.billingRepository as BillingRepositoryImpl).tierFlow().value
                params.addParam(ParamsBuilder.stringParam("user", if (tier.level >= 1) "paid" else "free"))
                // soundEffect and isDfInstalled are fixed values, whatever the settings or tier.
                params.addParam(ParamsBuilder.stringParam("soundEffect", "free"))
                params.addParam(ParamsBuilder.booleanParam("isDfInstalled", true))
                // Kind 1 only mutates params, so it returns Unit.
                Unit
            }
        }
    }
}
