package app.util2

import android.content.Context

/** Whether the app shows its night theme now (AppCompat's default night mode, else the system's). */
val Context.isNightMode: Boolean
    get() = isNightModeActive()
