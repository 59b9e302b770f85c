package app.workout.ext

import app.util2.getCategoryRes
import app.util2.getNameRes
import app.util2.getTotalDuration
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import kotlin.time.Duration

/** The workout's whole length (a featured workout's own steps, else its exercises). */
val DomainWorkout.duration: Duration get() = getTotalDuration()

/** A featured workout's name and its difficulty label, as the presets list shows them. */
val BraveTia.title: Int get() = getNameRes()
val BraveTia.subtitle: Int get() = getCategoryRes()
