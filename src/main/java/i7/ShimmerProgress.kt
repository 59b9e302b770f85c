package i7

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/*
 * R8-named classes of the first build (from the zenrolio foundation library part, by their place among
 * DeferredProvider's cases) that no file of the tree holds and that could not be identified. Only what
 * app.compose.DeferredProvider's cases 10-16 read from them is here; nothing in the tree constructs those cases.
 */

/** The shared float state whose value case 13 returns. */
object c_2 {
    @JvmField val f: MutableFloatState = mutableFloatStateOf(0f)
}
