package share

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import org.json.JSONObject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Reads the JSON that WorkoutSharer.shareData writes: "wN" the name, "ex" the exercises with "o"
 * order, "exN" name, "s" sets and "wD", "rD", "lrD" durations in (fractional) seconds.
 */
fun fromJson(json: JSONObject): WorkoutShareData {
    val array = json.getJSONArray("ex")
    val exercises = (0 until array.length()).map { index ->
        val exercise = array.getJSONObject(index)
        DomainExercise.Stub.copy(
            orderIndex = exercise.getInt("o"),
            name = exercise.getString("exN"),
            sets = exercise.getInt("s"),
            workDuration = exercise.getDouble("wD").toDuration(DurationUnit.SECONDS),
            restDuration = exercise.getDouble("rD").toDuration(DurationUnit.SECONDS),
            lastRestDuration = exercise.getDouble("lrD").toDuration(DurationUnit.SECONDS),
        )
    }
    return WorkoutShareData(workoutName = json.getString("wN"), exercises = exercises)
}
