/*
 * Fills an analytics parameter builder for the colors settings screen, reporting whether the user
 * is on a paid or free tier. It reads the colors and tier from the view model it is given, and its
 * integer type picks how many parameters are added.
 */
package feature.settings.colors

import app.analytics.Analytics
import app.analytics2.ParamsBuilder
import app.audio.AudioStreams

internal class ColorsScreenEventBuilder(
    private val viewModel: ColorsSettingsViewModel,
    private val type: Int,
) : Function1<ParamsBuilder, Unit> {
    override fun invoke(params: ParamsBuilder) {
        val free = "free"
        // Type 0 adds the work color, rest color and tier, while any other value, including the 1
        // sent on screen open, adds only the tier.
        when (type) {
            0 -> {
                with(params) {
                    addParam("workColor".stringParam(AudioStreams.analyticsName(viewModel.workColor)))
                    addParam("restColor".stringParam(AudioStreams.analyticsName(viewModel.restColor)))
                    addParam("user".stringParam(if (AudioStreams.isPaid(viewModel.userTierProvider)) "paid" else free))
                }
            }

            else -> {
                with(params) {
                    Analytics.putParam(this, "user", if (AudioStreams.isPaid(viewModel.userTierProvider)) "paid" else free)
                }
            }
        }
    }
}
