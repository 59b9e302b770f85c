/*
 * Holds the exercise input state in a MutableStateFlow, starting from the given state or from
 * State.DEFAULT. State is made Parcelable by hand and writes each duration as whole nanoseconds.
 * The State extensions return updated copies that keep the rules linking sets, rest and last rest;
 * they do not write into mutableState themselves.
 */
package com.zenrolio.interval.timer.feature.exercise.edit

import android.os.Parcel
import android.os.Parcelable
import controller.Controller
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

class ExerciseInputController(
    initialState: State?
) : Controller {

    val mutableState = MutableStateFlow(initialState ?: State.DEFAULT)
    /**
     * Collectors get a read-only view; only holders of mutableState can change the value.
     */
    val stateFlow = mutableState.asStateFlow()

    val state: State
        get() = mutableState.value

    data class State(
        val sets: Int,
        val workDuration: Duration,
        val restDuration: Duration,
        val lastRestDuration: Duration,
        val lastRestSet: Boolean
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = Creator()

            val DEFAULT = State(
                sets = 1,
                workDuration = 30.seconds,
                restDuration = 10.seconds,
                lastRestDuration = 10.seconds,
                lastRestSet = false
            )
        }

        class Creator : Parcelable.Creator<State> {

            /**
             * Fields must be read in the same order writeToParcel writes them: sets, work, rest,
             * last rest, then the flag as an int.
             */
            override fun createFromParcel(source: Parcel): State {
                return State(
                    sets = source.readInt(),
                    workDuration = source.readLong().nanoseconds,
                    restDuration = source.readLong().nanoseconds,
                    lastRestDuration = source.readLong().nanoseconds,
                    lastRestSet = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(sets)
            // inWholeNanoseconds clamps durations outside the Long range, including infinite ones,
            // to Long.MAX_VALUE or Long.MIN_VALUE.
            dest.writeLong(workDuration.inWholeNanoseconds)
            dest.writeLong(restDuration.inWholeNanoseconds)
            dest.writeLong(lastRestDuration.inWholeNanoseconds)
            dest.writeInt(if (lastRestSet) 1 else 0)
        }
    }

    /**
     * The last rest follows the rest unless lastRestSet is true. For example, with lastRestSet
     * false, setting the rest to 15s also sets the last rest to 15s.
     */
    fun State.withRestDuration(restDuration: Duration): State {
        return copy(
            restDuration = restDuration,
            lastRestDuration = lastRestDuration.takeIf { lastRestSet } ?: restDuration
        )
    }

    /**
     * Here this.sets is the old count and sets is the new one. Setting the count to exactly 1
     * clears lastRestSet, while any other count keeps it; for example, 3 to 1 gives false, and 3
     * to 4 keeps the old flag.
     */
    fun State.withSets(sets: Int): State {
        return copy(
            sets = sets,
            // Going from a single set to several sets starts the last rest from the regular rest
            lastRestDuration = restDuration.takeIf { this.sets == 1 && sets > 1 } ?: lastRestDuration,
            lastRestSet = lastRestSet.takeIf { sets != 1 } ?: false
        )
    }
}
