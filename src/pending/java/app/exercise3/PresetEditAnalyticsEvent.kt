/*
 * Fills preset edit analytics parameters from the view model's state at the moment the event is
 * built.
 */
package app.exercise3

import app.analytics2.ParamsBuilder
import app.tracking.setStringParam

// Fills the parameters of a preset edit analytics event; type 2 and above also reports the exercise count
class PresetEditAnalyticsEvent(
    val viewModel: PresetEditViewModel,
    val type: Int,
) : Function1<ParamsBuilder, Unit> {
    override fun invoke(p1: ParamsBuilder) {
        // Types 0 and 1 do the same thing: user is "paid" when the tier provider reports paid and
        // "free" otherwise, and context is the previous screen.
        when (type) {
            0 -> {
                p1.setStringParam(
                    "user",
                    if (viewModel.userTierProvider.isPaid()) "paid" else "free"
                )
                val contextParam = ParamsBuilder.stringParam("context", viewModel.previousScreen)
                p1.addParam(contextParam)
            }

            1 -> {
                p1.setStringParam(
                    "user",
                    if (viewModel.userTierProvider.isPaid()) "paid" else "free"
                )
                val contextParam = ParamsBuilder.stringParam("context", viewModel.previousScreen)
                p1.addParam(contextParam)
            }

            else -> {
                p1.setStringParam(
                    "user",
                    if (viewModel.userTierProvider.isPaid()) "paid" else "free"
                )
                val contextParam = ParamsBuilder.stringParam("context", viewModel.previousScreen)
                p1.addParam(contextParam)
                // Only the fallback types add a result parameter, which is the preset's exercise
                // count as text; a preset with three exercises gives "3".
                val stringParam = ParamsBuilder.stringParam(
                    "result",
                    viewModel.getPreset().exercises.size.toString()
                )
                p1.addParam(stringParam)
            }
        }
    }
}
