/*
 * Applies a State value either as a full-canvas rectangle color when branch is 3 or, for any other
 * branch, as the layer alpha.
 */
package app.finish.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class GraphicsLayerLambda(
    private val state: State<*>,
    private val branch: Int
) : Function1<Any, Unit> {
    override fun invoke(cacheDrawScope: Any) {
        when (branch) {
            // The receiver's type must match the branch, or the cast throws ClassCastException.
            3 -> (cacheDrawScope as DrawScope).drawRect(color = state.value as Color)

            else -> (cacheDrawScope as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
        }
    }

}
