/*
 * Carries a paywall quote as two string resource ids and writes its own Parcelable form:
 * writeToParcel stores phrase and then author as ints, and CREATOR reads them back in that same
 * order.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/** A user's quote shown on the paywall: the quote and who said it (string resources). */
data class UserReview(
    @StringRes val phrase: Int,
    @StringRes val author: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(phrase)
        dest.writeInt(author)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserReview> = object : Parcelable.Creator<UserReview> {
            // Kotlin evaluates arguments left to right, so the first readInt becomes phrase, which
            // matches the write order.
            override fun createFromParcel(parcel: Parcel): UserReview = UserReview(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<UserReview?> = arrayOfNulls(size)
        }
    }
}
