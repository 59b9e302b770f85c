/*
 * Wraps a DomainPreset together with an optional source string so the pair can be passed through a
 * Parcel. writeToParcel writes the preset first and then the string, and CREATOR reads them back
 * in that same order.
 */
package com.zenrolio.interval.timer.feature.workouts.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset

@Keep
data class SharedPreset(
    val preset: DomainPreset,
    val source: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(preset, flags)
            writeString(source)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SharedPreset> = object : Parcelable.Creator<SharedPreset> {

            override fun createFromParcel(parcel: Parcel): SharedPreset {
                // The read order must match writeToParcel. The !! makes unparcelling throw if the
                // parcel held a null preset, so a SharedPreset never carries a null preset.
                return SharedPreset(
                    parcel.readParcelable<DomainPreset>(SharedPreset::class.java.classLoader)!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SharedPreset?> {
                return arrayOfNulls(size)
            }
        }
    }
}
