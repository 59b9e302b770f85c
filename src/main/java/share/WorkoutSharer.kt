/*
 * Turns workouts into shareable links and back. A workout is reduced to WorkoutShareData, written
 * as compact JSON, URL-encoded into a link query and sent to the system share chooser with a text
 * body. parsePreset reads the same kind of JSON back into an imported preset.
 */
package share

import com.zenrolio.interval.timer.R
import android.app.Application
import android.content.Intent
import app.timeformat.TimeFormatter
import app.screens.createShareChooser
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import org.json.JSONArray
import org.json.JSONObject
import sharing.WorkoutShareService
import javax.inject.Inject
import java.net.URLEncoder
import kotlin.time.DurationUnit

class WorkoutSharer @Inject constructor(
    val application: Application,
    private val linkBuilder: ShareLinkBuilder,
    val timeFormatter: TimeFormatter,
) : WorkoutShareService {

    override fun parsePreset(trainingJson: String): DomainPreset? {
        // Any exception while parsing or building the preset yields null instead of propagating,
        // so malformed shared text is rejected quietly.
        return runCatching {
            val shareData = fromJson(JSONObject(trainingJson))
            DomainPreset.Stub.copy(name = shareData.workoutName, imported = true, exercises = shareData.exercises)
        }.getOrNull()
    }

    override fun shareWorkout(workout: DomainWorkout) {
        // The name falls back from the workout's own name to a title made from its formatted start
        // time. It becomes an empty string when both are null.
        val name = workout.name ?: workout.startTime?.let {
            application.getString(R.string.share_workout_title, timeFormatter.formatTime(it))
        }

        val exercises = workout.exercises
        shareData(WorkoutShareData(workoutName = name ?: "", exercises = exercises))
    }

    override fun shareData(shareData: WorkoutShareData) {
        val body = application.getString(R.string.share_workout_body, shareData.workoutName)

        val jsonObject = JSONObject().apply {
            // Short keys keep the link compact. Durations are written as seconds in doubles, so 20
            // seconds becomes 20.0.
            put("wN", shareData.workoutName)
            put("ex", JSONArray().apply {
                shareData.exercises.forEach { exercise ->
                    put(JSONObject().apply {
                        put("o", exercise.orderIndex)
                        put("exN", exercise.name)
                        put("s", exercise.sets)
                        put("wD", exercise.workDuration.toDouble(DurationUnit.SECONDS))
                        put("rD", exercise.restDuration.toDouble(DurationUnit.SECONDS))
                        put("lrD", exercise.lastRestDuration.toDouble(DurationUnit.SECONDS))
                    })
                }
            })
        }

        // The JSON is URL-encoded so it stays one query value. The params are then joined as
        // key=value pairs in map insertion order.
        val data = URLEncoder.encode(jsonObject.toString(), "UTF-8")
        val params = mapOf(
            "pid" to "android",
            "c" to "share",
            "af_dp" to "dcintervaltimer://share",
            "af_force_deeplink" to true,
            "data" to data,
        )

        val paramString = params.entries.joinToString("&") { (key, value) ->
            "$key=$value"
        }

        val url = "https://links.example/TEMPLATE_ID?$paramString"

        application.startActivity(
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "$body\n$url")
            }.let {
                // The new-task flag is needed because the activity is started from the Application
                // context, not from an Activity.
                it.createShareChooser().apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            }
        )
    }
}
