/*
 * Key-value pair that can be parcelled as a string key followed by a value written with
 * writeValue.
 */
package com.zenrolio.interval.timer.core.analytics

import android.os.Parcel
import android.os.Parcelable

data class Param<T : Any>(
    val key: String,
    val value: T,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Param<*>> {
        override fun createFromParcel(source: Parcel): Param<*> {
            // The generic type is not kept across the parcel, so the result is Param<*>. The value
            // is read with Param's class loader.
            return Param(source.readString()!!, source.readValue(Param::class.java.classLoader)!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<Param<*>>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeValue(value)
    }
}
