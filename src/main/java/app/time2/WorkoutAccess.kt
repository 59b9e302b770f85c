package app.time2

/** How far a workout may be started on the free tier. */
interface AttemptLimit

/** No limit: a PRO user, or a workout of a single exercise. */
object Unrestricted : AttemptLimit

/** A free user has used up the free runs of this imported workout. */
object Blocked : AttemptLimit

/** Decides whether a workout can be started (WorkoutAccessPolicy). */
interface WorkoutAccessProvider : AttemptPolicy {
    fun evaluate(input: WorkoutAccessInput): AttemptLimit
}
