/*
 * Holds one recorded workout and flattens it to and from an Android Parcel by hand. writeToParcel
 * and WorkoutCreator.createFromParcel must write and read the same fields in the same order, so a
 * new field has to be added to both at the same position. Enum values travel as constant names,
 * the nullable braveTia is preceded by a presence flag, and the exercises are preceded by their
 * count. Stub supplies a blank workout tied to DomainPreset.Stub.
 */
package com.zenrolio.interval.timer.domain.entity.workout

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.core.os.ParcelCompat
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import java.time.LocalDate
import java.time.LocalTime
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood as TouchEvent

@Keep
data class DomainWorkout(
    val id: Long,
    val presetId: Long,
    val name: String?,
    val date: LocalDate,
    val startTime: LocalTime?,
    val note: String?,
    val mood: TouchEvent,
    val imported: Boolean,
    val braveTia: BraveTia?,
    val exercises: List<DomainExercise>,
) : Parcelable {

    companion object {
        @JvmField
        val Stub = DomainWorkout(
            id = 0,
            presetId = DomainPreset.Stub.id,
            name = null,
            date = LocalDate.now(),
            startTime = null,
            note = null,
            mood = TouchEvent.EMPTY,
            imported = false,
            braveTia = null,
            exercises = emptyList(),
        )

        @JvmField
        val CREATOR: Parcelable.Creator<DomainWorkout> = WorkoutCreator()

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(presetId)
        dest.writeString(name)
        dest.writeSerializable(date)
        dest.writeSerializable(startTime)
        dest.writeString(note)
        dest.writeString(mood.name)
        dest.writeInt(if (imported) 1 else 0)
        // 0 marks an absent value and 1 means a name string follows, so the reader reads the
        // string only after seeing 1.
        if (braveTia == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(braveTia.name)
        }
        dest.apply {
            // The exercise count precedes the exercises themselves
            writeInt(exercises.size)
            exercises.forEach { exercise ->
                writeParcelable(exercise, flags)
            }
        }
    }

    class WorkoutCreator : Parcelable.Creator<DomainWorkout> {
        override fun createFromParcel(source: Parcel): DomainWorkout {
            val id = source.readLong()
            val presetId = source.readLong()
            val name = source.readString()
            val date = source.readSerializable() as LocalDate
            val startTime = source.readSerializable() as LocalTime?
            val note = source.readString()
            // The name must match a constant exactly, because valueOf throws
            // IllegalArgumentException for an unknown name.
            val mood = TouchEvent.valueOf(source.readString()!!)
            val imported = source.readInt() != 0
            val braveTia = if (source.readInt() == 0) null else {
                val braveTiaName = source.readString()
                BraveTia.valueOf(braveTiaName!!)
            }

            val exerciseCount = source.readInt()
            // The list is pre-sized to the count written first; for example, a workout with three
            // exercises reads 3 and then reads three parcelables.
            val exercises = ArrayList<DomainExercise>(exerciseCount)
            repeat(exerciseCount) {
                exercises.add(ParcelCompat.readParcelable(source, DomainExercise::class.java.classLoader, DomainExercise::class.java)!!)
            }

            return DomainWorkout(
                id = id,
                presetId = presetId,
                name = name,
                date = date,
                startTime = startTime,
                note = note,
                mood = mood,
                imported = imported,
                braveTia = braveTia,
                exercises = exercises,
            )
        }

        override fun newArray(size: Int): Array<DomainWorkout?> = arrayOfNulls(size)

    }
}
