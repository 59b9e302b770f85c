package app.ui.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.room.util.recursiveFetchHashMap
import windowinsets.InitialPadding

object UiUtils {

    /**
     * Applies window insets to [view] through [block], which gets the view, the insets and the
     * padding the view had before any insets, so repeated dispatches do not stack.
     */
    @JvmStatic
    fun setupWindowInsets(view: View, block: (View, androidx.core.view.WindowInsetsCompat, InitialPadding) -> Any) {
        val initialPadding = InitialPadding.of(view)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            block(v, insets, initialPadding)
            insets
        }
        if (view.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * Loads a relation map of more keys than SQLite binds in one statement (999) in chunks: Room's
     * RelationUtil.recursiveFetchHashMap.
     */
    @JvmStatic
    fun <K : Any, V : Any> fetchInChunks(map: HashMap<K, V>, fetchBlock: (HashMap<K, V>) -> Unit) {
        recursiveFetchHashMap(map, true, fetchBlock)
    }
}
