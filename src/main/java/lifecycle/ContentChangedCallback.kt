package lifecycle

import android.view.Window

/**
 * Window callback that forwards everything to the window's own callback and, on the next
 * onContentChanged, runs the tasks queued with runOnContentChanged (once).
 */
class ContentChangedCallback(private val delegate: Window.Callback) : Window.Callback by delegate {
    private val tasks = ArrayList<Runnable>()

    fun runOnContentChanged(task: Runnable) {
        tasks += task
    }

    override fun onContentChanged() {
        delegate.onContentChanged()
        val pending = ArrayList(tasks)
        tasks.clear()
        pending.forEach { it.run() }
    }
}
