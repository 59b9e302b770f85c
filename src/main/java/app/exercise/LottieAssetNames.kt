package app.exercise

import android.content.Context
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise

/**
 * The Lottie animation asset of a featured exercise: `exercises/<snake_case name>.json`, or null when the
 * exercise has no animation (Break) or the asset is not shipped in this build.
 */
fun FeaturedExercise.getLottieAssetName(context: Context): String? {
    if (this == FeaturedExercise.Break) return null
    val file = name.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase() + ".json"
    val shipped = runCatching { context.assets.list("exercises")?.contains(file) == true }.getOrDefault(false)
    return if (shipped) "exercises/$file" else null
}
