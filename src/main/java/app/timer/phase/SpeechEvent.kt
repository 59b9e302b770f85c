package app.timer.phase

/**
 * A cue the running timer asks for: a voice line or sound for a phase change, a countdown number
 * (SpeechEventError), or an exercise name (ExerciseName).
 */
sealed interface SpeechEvent

/** A prepare phase starts. */
object SpeechEventStart : SpeechEvent

/** Work starts on an exercise without a name. */
object SpeechEventStop : SpeechEvent

/** Rest starts. */
object SpeechEventSkip : SpeechEvent

/** Work starts after prepare or a rest. */
object SpeechEventPause : SpeechEvent

/** A rest announces the exercise that follows it. */
object SpeechEventResume : SpeechEvent

/** A prepare step announces the exercise that follows it. */
object SpeechEventDone : SpeechEvent

/** The workout finished. */
object SpeechEventFinish : SpeechEvent

/** A countdown number, 5 down to 1, before a phase ends. */
data class SpeechEventError(val secondsLeft: Int) : SpeechEvent

/** An exercise name to speak: a featured exercise (SpeechEventLabel) or the user's (SpeechEventOther). */
sealed interface ExerciseName : SpeechEvent

/** Events for haptics and cues: a phase change (PhaseChange) or a countdown tick (BucketTick). */
sealed interface TimerEvent

object BucketTick : TimerEvent

typealias PhaseUpdate = PhaseChange
