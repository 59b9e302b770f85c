package app.picker

/**
 * The key the picker sheets put their result under, as every listener reads it
 * (ExerciseSheetResultListener, PickerResultListener, SettingsFragment): the set count as an Int,
 * a duration as whole seconds in a Long.
 */
internal const val KEY_DATA = "com.zenrolio.interval.timer.commons.ui.KEY_DATA"
