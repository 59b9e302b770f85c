/*
 * Describes a stage that carries only a title string resource and parcels itself as that single
 * int, which createFromParcel reads back into a new InputStage.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

internal class InputStage(@StringRes val stageTitleRes: Int) : TitledStage(stageTitleRes) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stageTitleRes)
    }

    /**
     * Naming the companion CREATOR makes it the static field that Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<InputStage> {
        override fun createFromParcel(parcel: Parcel): InputStage {
            return InputStage(parcel.readInt())
        }

        override fun newArray(size: Int): Array<InputStage?> {
            return arrayOfNulls(size)
        }
    }
}
