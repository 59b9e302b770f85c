/*
 * Hands back the same wrapped RecyclerView for every context, ignoring both the context and the
 * kind value.
 */
package app.calendar3

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewProvider(
    private val view: RecyclerView,
    private val kind: Int,
): Function1<Context, RecyclerView>{
    override operator fun invoke(context: Context): RecyclerView =
        when(kind){
            0 -> view
            else -> view
        }

}
