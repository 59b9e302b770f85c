package app.timer.data

import android.content.Context
import androidx.room.Room
import app.db.PresetRegistry
import app.inject.Provider3
import app.provider.ActivityProvider
import com.zenrolio.interval.timer.database.TimerDatabase

internal class TimerDatabaseProvider(
    private val applicationContextProvider: ActivityProvider<Context>,
) : Provider3<TimerDatabase> {

    /**
     * Each call builds a new database instance; nothing is cached here.
     */
    override fun get(): TimerDatabase = createDatabase(applicationContextProvider.get())

    companion object {
        @JvmStatic
        fun createDatabase(context: Context): TimerDatabase {
            val builder = Room.databaseBuilder(
                context,
                TimerDatabase::class.java,
                "timer.db",
            )
            // Room fails to open an older database unless a migration path to the current version
            // is registered here.
            builder.addMigrations(*PresetRegistry.presets)
            return builder.build()
        }
    }
}
