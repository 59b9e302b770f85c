package app.spring

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

/**
 * End listener of the spring helpers: kind 0 belongs to a [SpringEndWatcher] (calls onEnd once every
 * watched spring has ended, with whether any was cancelled); kind 1 runs an action once when one spring ends.
 */
class SpringEndListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : DynamicAnimation.OnAnimationEndListener {

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        when (kind) {
            0 -> {
                val watcher = first as SpringEndWatcher
                animation?.removeEndListener(this)
                watcher.ended = watcher.ended || canceled
                watcher.watchers.remove(this)
                if (watcher.watchers.isEmpty()) {
                    (second as (Boolean) -> Unit)(watcher.ended)
                }
            }
            else -> {
                (second as SpringAnimation).removeEndListener(this)
                (first as () -> Unit)()
            }
        }
    }
}
