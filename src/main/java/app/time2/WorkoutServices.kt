/*
 * MediaMetadataProvider holding a context, the app dispatchers and request analytics callbacks.
 */
package app.time2

import android.content.Context
import app.analytics2.RequestCallbacks

internal class WorkoutServices(
    private val context: Context,
    private val dispatchers: AppDispatchers,
    private val analytics: RequestCallbacks,
) : app.player.MediaMetadataProvider
