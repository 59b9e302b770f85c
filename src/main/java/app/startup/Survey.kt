/*
 * Route that carries one survey configuration; data class equality compares that config.
 */
package app.startup

import app.base.Route
import com.zenrolio.foundation.android.userinteraction.survey.SurveyConfig

data class Survey(val config: SurveyConfig) : Route
