/*
 * One answer option is a String key that identifies it plus CharSequence text that is shown. It is
 * written to a Parcel as key then text, and CREATOR reads it back in the same order.
 */
package com.zenrolio.foundation.android.userinteraction.survey

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class Response(
    val key: String,
    val text: CharSequence
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        TextUtils.writeToParcel(text, parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                // If the parcel holds a null string at this position, !! throws
                // NullPointerException.
                return Response(
                    key = parcel.readString()!!,
                    text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }
}
