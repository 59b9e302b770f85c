package app.preset

import app.exercise2.DataExercise
import app.preset2.DataPreset
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset

/**
 * Maps presets between the domain and data layers and keeps the exercise order of the source list.
 */
object PresetMapper {

    @JvmStatic
    fun toDataPreset(domainPreset: DomainPreset): DataPreset {
        // Exercise ids are not carried over: every DataExercise gets id 0, so a domain
        // preset mapped to data and back ends up with all exercise ids set to 0.
        return DataPreset(
            id = domainPreset.id,
            name = domainPreset.name,
            createdInConstructor = domainPreset.createdInConstructor,
            imported = domainPreset.imported,
            exercises = domainPreset.exercises.map { domainExercise ->
                DataExercise(
                    id = 0,
                    orderIndex = domainExercise.orderIndex,
                    name = domainExercise.name,
                    sets = domainExercise.sets,
                    workDuration = domainExercise.workDuration,
                    restDuration = domainExercise.restDuration,
                    lastRestDuration = domainExercise.lastRestDuration,
                )
            },
        )
    }

    @JvmStatic
    fun toDomainPreset(dataPreset: DataPreset): DomainPreset {
        // Copies the data id into the domain id as is, so ids survive only in this direction.
        return DomainPreset(
            id = dataPreset.id,
            name = dataPreset.name,
            createdInConstructor = dataPreset.createdInConstructor,
            imported = dataPreset.imported,
            exercises = dataPreset.exercises.map { dataExercise ->
                DomainExercise.Stub.copy(
                    id = dataExercise.id,
                    orderIndex = dataExercise.orderIndex,
                    name = dataExercise.name,
                    sets = dataExercise.sets,
                    workDuration = dataExercise.workDuration,
                    restDuration = dataExercise.restDuration,
                    lastRestDuration = dataExercise.lastRestDuration,
                )
            },
        )
    }
}
