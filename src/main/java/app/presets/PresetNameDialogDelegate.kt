package app.presets

// The preset name dialog's delegate, under the name the workout detail screen imports.
typealias PresetNameDialogDelegate = app.presetname.SessionController
