/*
 * UI action whose single field is an AnalyticsContext value.
 */
package actions

import app.analytics2.AnalyticsContext

data class ShowBatteryOptDialog(val context: AnalyticsContext) : UiAction
