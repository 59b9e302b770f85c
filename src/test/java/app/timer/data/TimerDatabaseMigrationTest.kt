/*
 * Builds timer.db by hand at schema version 4 with raw SQLite and fills it with a few rows. It
 * then opens the same file through the app's Room builder and reads those rows back through the
 * preset, workout and timer DAOs. Each assertion ties one value in the old rows to the field it
 * should land in after migrating to version 6.
 */
package app.timer.data

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * timer.db made in the version-4 schema (presets, workouts and timer with their sets and durations in the row) is
 * opened by the app's own builder: the 4->5 migration moves them into one exercise each, 5->6 adds `imported`, and
 * Room's schema check passes on the result.
 */
@RunWith(RobolectricTestRunner::class)
class TimerDatabaseMigrationTest {

    @Test
    fun version4RowsReadBackThroughTheDaosAfterMigratingTo6() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The path is the file the app's builder opens by this name. The parent directory is
        // created first because openOrCreateDatabase cannot create a file in a directory that does
        // not exist yet.
        val file = context.getDatabasePath("timer.db").apply { parentFile!!.mkdirs() }
        // use closes this raw connection before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE presets (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, sets INTEGER NOT NULL, work_duration INTEGER NOT NULL, rest_duration INTEGER NOT NULL, skip_last_rest INTEGER NOT NULL DEFAULT 1)")
            // The column order matters because the INSERTs below give their values by position,
            // not by name.
            db.execSQL("CREATE TABLE workouts (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, preset_id INTEGER NOT NULL, name TEXT, sets INTEGER NOT NULL, work_duration INTEGER NOT NULL, rest_duration INTEGER NOT NULL, date INTEGER NOT NULL, note TEXT, mood INTEGER NOT NULL DEFAULT 0, skip_last_rest INTEGER NOT NULL DEFAULT 1, start_time INTEGER NOT NULL DEFAULT -1, featured_workout_id INTEGER NOT NULL DEFAULT -1)")
            db.execSQL("CREATE TABLE timer (id INTEGER NOT NULL PRIMARY KEY, elapsed_time INTEGER NOT NULL, last_start_time INTEGER NOT NULL, state INTEGER NOT NULL, work_duration INTEGER NOT NULL, prepare_duration INTEGER NOT NULL, rest_duration INTEGER NOT NULL, skip_last_rest INTEGER NOT NULL DEFAULT 1, sets INTEGER NOT NULL, preset_id INTEGER NOT NULL, start_time INTEGER NOT NULL DEFAULT -1, featured_workout_id INTEGER NOT NULL DEFAULT -1)")
            // Durations are in milliseconds. Legs has skip_last_rest 1 and Arms has 0, so the two
            // presets exercise both branches of the last-rest conversion.
            db.execSQL("INSERT INTO presets VALUES (7, 'Legs', 5, 40000, 20000, 1), (8, 'Arms', 3, 30000, 15000, 0)")
            // The values by position: id 3, preset 8, name NULL, 3 sets, 30000 work, 15000 rest,
            // date 19000, note 'easy', mood 2, skip_last_rest 0, start_time 1700,
            // featured_workout_id -1.
            db.execSQL("INSERT INTO workouts VALUES (3, 8, NULL, 3, 30000, 15000, 19000, 'easy', 2, 0, 1700, -1)")
            // The featured_workout_id of 2 makes this a featured workout's timer. Its 3000 ms
            // prepare is expected to become 10000 after migrating.
            db.execSQL("INSERT INTO timer VALUES (0, 500, 0, 0, 40000, 3000, 20000, 1, 5, 7, 100, 2)")
            // Stamping version 4 makes Room treat the file as old and apply the 4->5 and 5->6
            // migrations when it opens it.
            db.version = 4
        }

        // Room opens the file lazily, so the migrations and the schema check run on the first DAO
        // call below.
        val database = TimerDatabaseProvider.createDatabase(context)
        runBlocking {
            // The Legs preset comes back with its entity and its exercise rows attached.
            val legs = database.presetDao().findPreset(7)!!
            assertEquals("Legs", legs.entity.name)
            assertFalse(legs.entity.imported)
            val legsExercise = legs.exercises.single()
            assertEquals(listOf<Any>(5, 40000L, 20000L), listOf(legsExercise.sets, legsExercise.workDuration, legsExercise.restDuration))
            // Legs had skip_last_rest 1, so its last rest is 0. Arms had 0, so on the next line
            // its last rest copies its 15000 rest.
            assertEquals("a skipped last rest becomes a last rest of 0", 0L, legsExercise.lastRestDuration)
            assertEquals(15000L, database.presetDao().findPreset(8)!!.exercises.single().lastRestDuration)

            // The workout had skip_last_rest 0, so its single exercise keeps a last rest equal to
            // its 15000 rest.
            val workout = database.workoutDao().fetchDelayed(3)!!
            assertNull(workout.entity.name)
            assertEquals(listOf<Any>("easy", 2, 19000L), listOf(workout.entity.note, workout.entity.moodValue, workout.entity.date))
            assertEquals(15000L, workout.exercises.single().lastRestDuration)

            // The timer row's featured_workout_id 2 is expected back as braveTiaId. Its preset 7
            // and elapsed 500 carry over unchanged.
            val timer = database.timerDao().getDispatcher().first()!!
            assertEquals(listOf<Any>(7L, 2, 500L), listOf(timer.entity.presetId, timer.entity.braveTiaId, timer.entity.elapsedTime))
            assertEquals("a featured workout's timer takes the 10 s prepare", 10000L, timer.entity.prepareDuration)
            assertTrue("a featured workout's timer gets no exercise rows", timer.exercises.isEmpty())
        }
        database.close()
    }
}
