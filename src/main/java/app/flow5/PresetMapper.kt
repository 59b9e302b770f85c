/*
 * Converts presets both ways between the database shape (an entity plus exercise rows) and
 * DataPreset. Durations are stored as Long milliseconds and become Duration values when read. On
 * write they are cut to whole milliseconds, so any sub-millisecond part is lost on a round trip.
 * Exercise lists are mapped element by element, which keeps their list order and copies orderIndex
 * unchanged.
 */
package app.flow5

import app.database.DatabasePreset
import app.database.DatabasePresetExercise
import app.exercise2.DataExercise
import app.preset2.DataPreset
import kotlin.time.Duration.Companion.milliseconds

object PresetMapper {
    fun toDataPreset(databasePreset: DatabasePreset): DataPreset {
        return DataPreset(
            id = databasePreset.entity.id,
            name = databasePreset.entity.name,
            createdInConstructor = databasePreset.entity.createdInConstructor,
            imported = databasePreset.entity.imported,
            exercises = databasePreset.exercises
                .map {
                    // A stored workDuration of 1500 becomes a Duration of 1.5 seconds.
                    DataExercise(
                        id = it.id,
                        orderIndex = it.orderIndex,
                        name = it.name,
                        sets = it.sets,
                        workDuration = it.workDuration.milliseconds,
                        restDuration = it.restDuration.milliseconds,
                        lastRestDuration = it.lastRestDuration.milliseconds,
                    )
                },
        )
    }

    /**
     * inWholeMilliseconds rounds toward zero, so a 1.9 ms duration is stored as 1.
     */
    fun toDatabasePreset(dataPreset: DataPreset): DatabasePreset {
        return DatabasePreset(
            entity = DatabasePreset.Entity(
                id = dataPreset.id,
                name = dataPreset.name,
                createdInConstructor = dataPreset.createdInConstructor,
                imported = dataPreset.imported,
            ),
            exercises = dataPreset.exercises
                .map { dap ->
                    DatabasePresetExercise(
                        id = dap.id,
                        orderIndex = dap.orderIndex,
                        name = dap.name,
                        sets = dap.sets,
                        workDuration = dap.workDuration.inWholeMilliseconds,
                        restDuration = dap.restDuration.inWholeMilliseconds,
                        lastRestDuration = dap.lastRestDuration.inWholeMilliseconds,
                    )
                },
        )
    }
}
