package com.zenrolio.foundation.android.userinteraction.survey

import android.os.Parcel
import android.os.Parcelable

/**
 * When the survey may be shown: the app launches at which it is first offered, the days after
 * which a postponed survey is offered again, and the minimum launch count before any showing.
 */
data class SurveyAlgorithmConfig(
    val showLaunches: List<Int>,
    val postponeDays: List<Int>,
    val minLaunches: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeIntArray(showLaunches.toIntArray())
        dest.writeIntArray(postponeDays.toIntArray())
        dest.writeInt(minLaunches)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SurveyAlgorithmConfig> {
            override fun createFromParcel(parcel: Parcel) = SurveyAlgorithmConfig(
                checkNotNull(parcel.createIntArray()).toList(),
                checkNotNull(parcel.createIntArray()).toList(),
                parcel.readInt(),
            )

            override fun newArray(size: Int): Array<SurveyAlgorithmConfig?> = arrayOfNulls(size)
        }
    }
}
