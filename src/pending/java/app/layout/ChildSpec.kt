/*
 * Describes a child spec as a kind, a width and height that default to zero, and optional
 * factories that build extra composable content from a ChildSpecState.
 */
package app.layout

import androidx.compose.runtime.Composable

sealed class ChildSpec(
    val scope: ChildSpecKind,
    val width: Int = 0,
    val height: Int = 0,
    val onSize: ((ChildSpecState) -> @Composable () -> Unit)? = null,
    val onPlace: ((ChildSpecState) -> @Composable () -> Unit)? = null
)
