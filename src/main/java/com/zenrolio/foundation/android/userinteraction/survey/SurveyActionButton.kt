/*
 * Carries a button label as a string resource id and parcels it as a single int.
 */
package com.zenrolio.foundation.android.userinteraction.survey

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class SurveyActionButton(@StringRes val textResId: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(textResId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SurveyActionButton> {
            // Reads back the one int written by writeToParcel; the id is kept as a raw number and
            // not resolved to text here.
            override fun createFromParcel(parcel: Parcel) = SurveyActionButton(parcel.readInt())
            override fun newArray(size: Int): Array<SurveyActionButton?> = arrayOfNulls(size)
        }
    }
}
