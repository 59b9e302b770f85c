package app.activity.context

import android.content.Context
import app.time2.ActivityHolder

/** Gives the context to use now (e.g. for the consent form's status). */
interface ContextProvider {
    val context: Context
}

/** The activity on screen while there is one, else the application context. */
internal class CurrentActivityContext(
    private val appContext: Context,
    private val activityHolder: ActivityHolder,
) : ContextProvider {
    override val context: Context get() = activityHolder.activity ?: appContext
}
