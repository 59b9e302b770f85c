package util

import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver

/** Runs [action] once, after the next layout pass of this view's tree. */
fun View.doOnGlobalLayout(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

/** The String extra under [key], or null. */
fun Intent.getStringExtraCompat(key: String): String? = getStringExtra(key)
