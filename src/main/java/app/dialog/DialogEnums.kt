package app.dialog

import dialogs.DialogMode

/** How DialogLayoutListener brings the dialog in: fade for a dialog, slide up for a sheet. */
internal enum class AnimationMode { ALPHA_ANIMATION, SLIDE_VERTICAL_ANIMATION }

/** The button of an interaction dialog that was clicked; sent back in the result intent. */
enum class DialogButton { PRIMARY, SECONDARY, NONE }

/** Callers name the dialog mode DialogType. */
typealias DialogType = DialogMode
