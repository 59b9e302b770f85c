/*
 * Iterates a ViewGroup's children by index; remove steps the index back before removing, so the
 * following child comes next.
 */
package app.view.iterators

import android.view.View
import android.view.ViewGroup

class ViewChildIterator(val viewGroup: ViewGroup) : MutableIterator<View> {

    var index: Int = 0

    override fun hasNext(): Boolean {
        return index < viewGroup.childCount
    }

    override fun next(): View {
        return viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        index--
        viewGroup.removeViewAt(index)
    }
}
