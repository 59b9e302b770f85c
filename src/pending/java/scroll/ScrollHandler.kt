/*
 * Drives snapping for a ScrollContainer, or forwards a message to a preferences object, depending
 * on the kind given at construction. In kind 0, message 1 polls the container's flinger every 32
 * ms through the worker handler. Once the fling ends, it starts a short snap scroll and sends
 * message 2 on the main-thread or worker handler, chosen by inMainThread. Message 2 resets the
 * scroll state and records the new position. Kind 1 handles the same message 2 and also layout
 * requests through message 3. Any other kind reacts only to message 1, by binding preferences.
 */
package scroll

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.preference.w_2

class ScrollHandler : Handler {
    private val target : Any
    private val kind : Int


    constructor(target: Any, looper: Looper, kind: Int) : super(looper) {
        this.kind = kind
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> cast(): T = target as T

    override fun handleMessage(message: Message) {
        when (kind) {
            0 -> {
                val container = cast<ScrollContainer>()
                when (message.what) {
                    1 -> {
                        if (!container.flinger.finished) {
                            // A fling that is still running moves the state to 1 unless a drag is
                            // in progress, then reposts the same message to check again.
                            if (container.dragState == 0) {
                                container._setScrollState(1)
                            }
                            container.workerHandler?.sendMessageDelayed(ScrollContainer.createMessage(message.obj, 1, 0, 0), 32L)
                            return
                        }
                        // The fling is over: snap to the nearest item
                        val finalPos : Int
                        var duration = 0
                        // With no leftover offset nothing moves: duration stays 0 and message 2
                        // goes out with no delay.
                        if (container.scrollOffset == 0) {
                            container._setScrollState(0)
                            finalPos = container.computeSnapTarget(container.startOffset)
                        } else {
                            if (container.dragState == 0) {
                                container._setScrollState(1)
                            }
                            val scrollOffset = container.scrollOffset
                            // Past half a view backwards, the snap moves forward by the remaining
                            // length; otherwise it moves by the offset itself. Example: viewSize
                            // 200 and scrollOffset -150 give length 50, duration 75, a 225 ms
                            // scroll and message 2 after 150 ms. A scrollOffset of -40 gives
                            // duration 60, a 180 ms scroll toward startOffset - 40 and message 2
                            // after 120 ms.
                            if (scrollOffset < -container.viewSize / 2) {
                                val length = scrollOffset + container.viewSize
                                duration = (length * 300.0f / container.viewSize).toInt()
                                container.flinger.startScroll(container.startOffset, length, duration * 3)
                                finalPos = container.computeSnapTarget(container.startOffset + container.viewSize + container.scrollOffset)
                            } else {
                                duration = (-scrollOffset * 300.0f / container.viewSize).toInt()
                                container.flinger.startScroll(container.startOffset, scrollOffset, duration * 3)
                                finalPos = container.computeSnapTarget(container.startOffset + container.scrollOffset)
                            }
                            // postInvalidate can be called from any thread, so the redraw request
                            // works whichever thread this handler runs on.
                            container.postInvalidate()
                        }
                        val message1 = ScrollContainer.createMessage(message.obj, 2, container.lastPosition, finalPos)
                        if (container.inMainThread) {
                            // Message 2 is sent after twice duration, while the snap scroll itself
                            // runs for three times duration.
                            container.handlerInMainThread.sendMessageDelayed(message1, (duration * 2).toLong())
                        } else {
                            container.workerHandler?.sendMessageDelayed(message1, (duration * 2).toLong())
                        }
                    }
                    2 -> {
                        val firstArg = message.arg1
                        val secondArg = message.arg2
                        val obj = message.obj
                        container._setScrollState(0)
                        if (firstArg != secondArg && obj is Boolean) {
                            obj as Boolean
                        }
                        // The scroll state goes back to 0 and lastPosition takes the message's
                        // second argument.
                        container.lastPosition = secondArg
                    }
                    else -> {}
                }
            }
            1 ->  {
                val container = cast<ScrollContainer>()
                // The base Handler runs first. Message 2 is then handled exactly as the snap
                // completion in kind 0, and message 3 requests a new layout.
                super.handleMessage(message)
                when (message.what) {
                    2 -> {
                        val firstArg = message.arg1
                        val secondArg = message.arg2
                        val obj = message.obj
                        container._setScrollState(0)
                        if (firstArg != secondArg && obj is Boolean) {
                            obj as Boolean
                        }
                        container.lastPosition = secondArg
                    }
                    3 -> container.requestLayout()
                    else -> {}
                }
            }
            else -> {
                // Only message 1 is acted on; it calls bindPreferences on the target.
                if (message.what == 1) {
                    cast<w_2>().bindPreferences()
                }
            }
        }
    }
}
