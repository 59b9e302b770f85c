/*
 * Yields the root view first, then, only for a ViewGroup, everything ViewGroupSequence's iterator
 * produces.
 */
package app.view.iterators

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.yieldViewTree(rootView: View) {
    yield(rootView)
    if (rootView is ViewGroup) {
        yieldAll(ViewGroupSequence(rootView).iterator())
    }
}
