/*
 * Describes a stage with a title string resource and an optional TextValue. It is parcelled as the
 * title int followed by the text, and the creator reads them back in that order.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.zenrolio.foundation.android.userinteraction.TextValue

internal class IssueStage(
    @StringRes val stageTitleRes: Int,
    val text: TextValue?,
) : TitledStage(stageTitleRes) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stageTitleRes)
        // writeParcelable stores the class name and accepts null, so createFromParcel can restore
        // either a TextValue or null using this class's loader.
        dest.writeParcelable(text, flags)
    }

    companion object CREATOR : Parcelable.Creator<IssueStage> {

        override fun createFromParcel(parcel: Parcel): IssueStage {
            return IssueStage(
                parcel.readInt(),
                parcel.readParcelable(IssueStage::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<IssueStage?> {
            return arrayOfNulls(size)
        }
    }
}
