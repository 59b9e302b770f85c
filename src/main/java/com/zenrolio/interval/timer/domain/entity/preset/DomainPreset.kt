/*
 * Holds a named workout preset as an ordered list of DomainExercise values, flagged as
 * createdInConstructor or imported. Being Parcelable, it carries its exercises along in a Bundle.
 */
package com.zenrolio.interval.timer.domain.entity.preset

import android.os.Parcelable

import androidx.annotation.Keep

import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DomainPreset(
    val id: Long,
    val name: String,
    val createdInConstructor: Boolean,
    val imported: Boolean,
    val exercises: List<DomainExercise>,
) : Parcelable {

    companion object {
        /**
         * Stub has id 0, an empty name and no exercises.
         */
        @JvmField
        val Stub = DomainPreset(
            id = 0,
            name = "",
            createdInConstructor = false,
            imported = false,
            exercises = emptyList(),
        )
    }
}
