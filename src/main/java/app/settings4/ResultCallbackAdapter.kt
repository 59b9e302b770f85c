/*
 * Adapts a plain function into an ActivityResultCallback and passes each result to it unchanged.
 */
package app.settings4

import androidx.activity.result.ActivityResultCallback

class ResultCallbackAdapter(
    private val function:(Any?)-> Unit
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) { function(result) }
}
