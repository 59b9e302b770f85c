package app.hosting

import androidx.compose.runtime.DisposableEffectResult

/**
 * Missing from the tree: what the last kind of app.ui.layout.DispatchFunction (a DisposableEffect body; nothing in the
 * tree constructs that kind) disposes of when it leaves the composition.
 */
interface ScreenContext : DisposableEffectResult

/** The effect's result: disposing it disposes of the context. */
class ScreenWrapper(context: ScreenContext) : DisposableEffectResult by context
