/*
 * Holds four rating thresholds as a parcelable value, each defaulting to 30. writeToParcel and
 * createFromParcel move the ints in one fixed order, so that order must stay matched on both
 * sides.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.os.Parcel
import android.os.Parcelable

public data class EmpowerRatingAlgorithmParams(
    public val sessionsAfter5Stars: Int = 30,
    public val daysAfter5Stars: Int = 30,
    public val sessionsAfter4Stars: Int = 30,
    public val daysAfter4Stars: Int = 30,
) : Parcelable {

    public companion object CREATOR : Parcelable.Creator<EmpowerRatingAlgorithmParams> {
        override fun newArray(size: Int): Array<EmpowerRatingAlgorithmParams?> =
            arrayOfNulls(size)

        /**
         * Reads the four ints by position in declaration order, matching writeToParcel; reordering
         * either side would silently swap values rather than fail.
         */
        override fun createFromParcel(parcel: Parcel): EmpowerRatingAlgorithmParams =
            EmpowerRatingAlgorithmParams(
                parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt()
            )
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sessionsAfter5Stars)
        dest.writeInt(daysAfter5Stars)
        dest.writeInt(sessionsAfter4Stars)
        dest.writeInt(daysAfter4Stars)
    }

    public override fun describeContents(): Int = 0
}
