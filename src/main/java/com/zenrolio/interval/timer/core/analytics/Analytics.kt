/*
 * Analytics event made of a name and a list of Params, which can be written into an Android Parcel
 * and read back.
 */
package com.zenrolio.interval.timer.core.analytics

import android.os.Parcel
import android.os.Parcelable

class Analytics {
    data class Event(val name: String, val parameters: List<Param<*>>) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Event> {
            /**
             * Reads fields in the order writeToParcel writes them: the name, the count, then each
             * Param through Param.CREATOR. A change to one side must be matched on the other.
             */
            override fun createFromParcel(source: Parcel) = Event(
                source.readString()!!,
                source.readInt().let { size ->
                    ArrayList<Param<*>>(size).also { list ->
                        repeat(size) { list.add(Param.CREATOR.createFromParcel(source)) }
                    }
                },
            )

            override fun newArray(size: Int) = arrayOfNulls<Event>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            // The count comes before the params so the reader knows how many to read back.
            dest.writeInt(parameters.size)
            parameters.iterator().withIndex().forEach { it.value.writeToParcel(dest, flags) }
        }
    }
}
