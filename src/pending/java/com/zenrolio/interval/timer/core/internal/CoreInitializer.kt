/*
 * App Startup initializer with no dependencies; it passes the context's audio streams to
 * CollectionUtils.initialize, with no-op lambdas and null for the other two arguments.
 */
package com.zenrolio.interval.timer.core.internal

import android.content.Context
import androidx.startup.Initializer
import app.pool.CollectionUtils
import streams.AudioStreams

class CoreInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        CollectionUtils.initialize(AudioStreams.getStreamsFor(context), { }, null, null, { })
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
