package ui.preset

// The preset preview uses the editor's access state (None, Limited, Locked).
typealias PresetAccessState = preset.edit.state.PresetAccessState
