/*
 * Describes which of four timer phases a duration picker edits, with the starting duration and an
 * optional title. The sealed interface lets callers branch over the variants exhaustively. Each
 * variant parcels its Duration through DurationParceler, so the value survives being put into a
 * Parcel.
 */
package com.zenrolio.interval.timer.commons.ui.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

sealed interface PickerType : Parcelable {

    val initialDuration: Duration
    val title: String?

    @Parcelize
    @TypeParceler<Duration, DurationParceler>()
    /**
     * Every variant has the same two fields, and the title defaults to null, so the variants
     * differ only in their type.
     */
    data class LastRest(
        override val initialDuration: Duration,
        override val title: String? = null
    ) : PickerType

    @Parcelize
    @TypeParceler<Duration, DurationParceler>()
    data class Prepare(
        override val initialDuration: Duration,
        override val title: String? = null
    ) : PickerType

    @Parcelize
    @TypeParceler<Duration, DurationParceler>()
    data class Rest(
        override val initialDuration: Duration,
        override val title: String? = null
    ) : PickerType

    @Parcelize
    @TypeParceler<Duration, DurationParceler>()
    data class Work(
        override val initialDuration: Duration,
        override val title: String? = null
    ) : PickerType
}

// Parcels a duration as its whole number of nanoseconds.
internal object DurationParceler : Parceler<Duration> {

    /**
     * This must read exactly the one long that write puts in, in the same order; for example,
     * 90_000_000_000 comes back as 90 seconds.
     */
    override fun create(parcel: Parcel): Duration =
        parcel.readLong().toDuration(DurationUnit.NANOSECONDS)

    /**
     * Durations past the Long range are clamped by inWholeNanoseconds, so an infinite duration
     * returns as a finite one.
     */
    override fun Duration.write(parcel: Parcel, flags: Int) {
        parcel.writeLong(inWholeNanoseconds)
    }
}
