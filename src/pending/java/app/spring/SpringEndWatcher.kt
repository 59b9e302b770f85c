package app.spring

import x2.m_2

class SpringEndWatcher(
    onEnd: (Boolean) -> Unit,
    vararg springs: m_2,
) {

    val watchers = ArrayList<SpringEndListener>(springs.size)
    var ended = false

    /**
     * Each spring gets one listener; all of them share this watcher and onEnd.
     */
    init {
        for (spring in springs) {
            val listener = SpringEndListener(0, this, onEnd)
            if (!spring.k.contains(listener)) {
                spring.k.add(listener)
            }
            watchers += listener
        }
    }
}
