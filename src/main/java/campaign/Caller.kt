package campaign

import android.app.Activity

/** The campaign a cross-promotion click is attributed to: the promoting (this) app's package. */
fun Activity.resolveCaller(): String? = packageName
