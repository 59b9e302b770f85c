package app.analytics2

/**
 * Where a permission prompt (battery optimisation, notifications) was shown from; logged with its
 * events and carried by ShowBatteryOptDialog. SettingsFragment names it FeatureType, SwitchedAction
 * permission.PermissionContext.
 */
enum class AnalyticsContext {
    SETTINGS,
    PROMO,
}
