/*
 * Attaches one SpringEndListener per given spring, all sharing this watcher and onEnd, and keeps
 * them in watchers; ended starts false.
 */
package app.spring

import androidx.dynamicanimation.animation.SpringAnimation

class SpringEndWatcher(
    onEnd: (Boolean) -> Unit,
    vararg springs: SpringAnimation,
) {

    val watchers = ArrayList<SpringEndListener>(springs.size)
    var ended = false

    init {
        for (spring in springs) {
            val listener = SpringEndListener(0, this, onEnd)
            spring.addEndListener(listener)
            watchers += listener
        }
    }
}
