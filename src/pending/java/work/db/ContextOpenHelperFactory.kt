/*
 * Builds framework-backed database helpers that always use the stored application context.
 */
package work.db

import android.content.Context
import app.sqlite.FrameworkOpenHelperFactory
import database.Configuration2
import database.DatabaseFactory
import database.DatabaseHelper

/**
 * [DatabaseFactory] that inserts a Context into the builder.
 */
class ContextOpenHelperFactory(
    @JvmField val appContext: Context
) : DatabaseFactory {

    /**
     * Copies only the name and callback from configuration, forces callbackRequired to true, and
     * builds with appContext.
     */
    override fun create(configuration: Configuration2): DatabaseHelper {
        val builder = Configuration2.BuilderFactory.create(appContext)
        builder.name = configuration.name
        builder.callback = configuration.callback
        builder.callbackRequired = true
        return FrameworkOpenHelperFactory().create(builder.build())
    }
}
