/*
 * Holds one exercise of an interval workout (position, name, set count, and work, rest and
 * last-rest phase lengths) as an immutable Parcelable value. The constructor is private, so the
 * companion's Stub and Default are the starting points, next to the allowed ranges for sets and
 * phases.
 */
package com.zenrolio.interval.timer.domain.entity.exercise

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Keep
@Parcelize
data class DomainExercise private constructor(
    val id: Long,
    val orderIndex: Int,
    val name: String,
    val sets: Int,
    val workDuration: Duration,
    val restDuration: Duration,
    val lastRestDuration: Duration,
) : Parcelable {

    companion object {
        @JvmField
        val Stub = DomainExercise(
            id = -1,
            orderIndex = 0,
            name = "",
            sets = 1,
            workDuration = Duration.ZERO,
            restDuration = Duration.ZERO,
            lastRestDuration = Duration.ZERO
        )

        /**
         * Default keeps Stub's id -1, empty name and order 0, and sets 30 s work and 10 s for both
         * rests, all within the phase range.
         */
        @JvmField
        val Default = Stub.copy(
            sets = 1,
            workDuration = 30.toDuration(DurationUnit.SECONDS),
            restDuration = 10.toDuration(DurationUnit.SECONDS),
            lastRestDuration = 10.toDuration(DurationUnit.SECONDS),
        )

        val PhaseMinDuration = 1.toDuration(DurationUnit.SECONDS)
        /**
         * The range runs from 1 s up to 59 min 59 s, i.e. 3599 s, so Stub's zero-length phases
         * fall below it.
         */
        val PhaseMaxDuration = 59.toDuration(DurationUnit.MINUTES) + 59.toDuration(DurationUnit.SECONDS)

        const val SetsMin = 1
        const val SetsMax = 99
    }
}
