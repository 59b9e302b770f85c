/*
 * Shows caller content in a positioned popup while a boolean flag is set. DropdownMenu passes its
 * arguments unchanged to a private helper. The helper tracks the flag in a transition state,
 * builds a DropdownMenuPositionProvider from the given offset and the screen density, and hosts
 * the content in a Popup. The provider reports the anchor bounds and the chosen menu bounds back
 * through a remembered callback, which records the corner the menu should grow from.
 */
package app.ui4

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * Also used by the position provider as the smallest gap kept between the menu and the window's
 * top and bottom edges.
 */
val menuMinHeight = 48.dp
val menuVerticalPadding = 8.dp

@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset,
    properties : PopupProperties = PopupProperties(focusable = true),
    content: @Composable () -> Unit,
) {
    DropdownMenuPopup(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        offset = offset,
        popupProperties = properties,
        content = content
    )
}

@Composable
private fun DropdownMenuPopup(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    offset: DpOffset,
    popupProperties: PopupProperties,
    content: @Composable () -> Unit,
) {
    // Remembered so its current state survives recomposition, while its target is rewritten from
    // expanded on every pass.
    val expandedStates = remember { MutableTransitionState(false) }
    expandedStates.targetState = expanded
    // Stay in composition until the closing transition has finished.
    if (expandedStates.currentState || expandedStates.targetState) {
        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        val density = LocalDensity.current
        // Remembered once so the provider receives the same callback instance across
        // recompositions. For example, an anchor center x of 100 and a menu center x of 150 give
        // alignLeft, so the pivot x fraction is 0: the menu's left edge, the side facing the
        // anchor.
        val onPositionCalculated = remember {
            { anchorBounds: IntRect, menuBounds: IntRect ->
                val alignLeft = anchorBounds.center.x < menuBounds.center.x
                val alignTop = anchorBounds.center.y < menuBounds.center.y
                transformOriginState.value = TransformOrigin(
                    pivotFractionX = if (alignLeft) 0f else 1f,
                    pivotFractionY = if (alignTop) 0f else 1f,
                )
            }
        }
        val positionProvider = DropdownMenuPositionProvider(
            offset,
            density,
            onPositionCalculated,
        )

        // Dismiss requests from the Popup go to onDismissRequest, and the caller has to clear
        // expanded for the menu to close.
        Popup(
            onDismissRequest = onDismissRequest,
            popupPositionProvider = positionProvider,
            properties = popupProperties,
        ) {
            Box(modifier) {
                content()
            }
        }

    }
}
