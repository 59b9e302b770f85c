package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import app.subscription3.Orientation
import kotlinx.parcelize.Parcelize

/** The paywall's feature list: one list for every plan, or one per plan slot. */
sealed class Features : Parcelable {
    @Parcelize
    data class Static(val features: List<Feature>) : Features()

    @Parcelize
    data class Dynamic(val first: List<Feature>, val second: List<Feature>, val third: List<Feature>) : Features()
}

/** The features shown on the paywall and how they are laid out. */
data class FeaturesConfig(
    val features: Features,
    val orientation: Orientation,
) : Parcelable {

    /** The list shown when no plan-specific one applies (a Dynamic config's first). */
    val items: List<Feature>
        get() = when (features) {
            is Features.Static -> features.features
            is Features.Dynamic -> features.first
        }

    /** The layout style follows the orientation. */
    val style: Orientation get() = orientation

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(features, flags)
        dest.writeString(orientation.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeaturesConfig> = object : Parcelable.Creator<FeaturesConfig> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): FeaturesConfig = FeaturesConfig(
                parcel.readParcelable(Features::class.java.classLoader)!!,
                Orientation.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<FeaturesConfig?> = arrayOfNulls(size)
        }
    }
}
