/*
 * Workout access state that carries a sales campaign with its banner text.
 */
package app.session

import app.flags.SalesCampaign
import app.text.UiText

data class Limited(
    val salesCampaign: SalesCampaign,
    val bannerText: UiText
) : WorkoutAccessState
