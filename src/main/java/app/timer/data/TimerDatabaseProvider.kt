/*
 * Builds the Room timer database for an injection framework. Each get asks the context provider
 * for a context and builds a new database instance on the file timer.db, with the preset
 * registry's migrations registered.
 */
package app.timer.data

import android.content.Context
import androidx.room.Room
import app.db.PresetRegistry
import com.zenrolio.interval.timer.database.TimerDatabase
import javax.inject.Provider

internal class TimerDatabaseProvider(
    private val applicationContextProvider: Provider<Context>,
) : Provider<TimerDatabase> {

    override fun get(): TimerDatabase = createDatabase(applicationContextProvider.get())

    companion object {
        @JvmStatic
        fun createDatabase(context: Context): TimerDatabase {
            val builder = Room.databaseBuilder(
                context,
                TimerDatabase::class.java,
                "timer.db",
            )
            // The spread operator turns the registry's migration array into the vararg argument,
            // and the migrations are added before build so Room can use them when it opens the
            // file.
            builder.addMigrations(*PresetRegistry.MIGRATIONS)
            return builder.build()
        }
    }
}
