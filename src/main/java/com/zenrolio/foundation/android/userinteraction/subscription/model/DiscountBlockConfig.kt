/*
 * Configures a discount block in two forms that share a discount value, an end date and a
 * calculatePrice flag. Base adds an optional background image. Advanced adds a campaign image with
 * alpha, optional campaign text and two colors. Each variant writes its fields in a fixed order
 * and its CREATOR reads them back by position, so any added, removed or reordered field must
 * change both sides together.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import java.util.Date

sealed interface DiscountBlockConfig : Parcelable {
    val discount: Int
    val endDate: Date
    val calculatePrice: Boolean

    data class Base(
        override val discount: Int,
        override val endDate: Date,
        override val calculatePrice: Boolean = false,
        val backgroundImageResId: Int?
    ) : DiscountBlockConfig {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(discount)
            parcel.writeSerializable(endDate)
            parcel.writeInt(if (calculatePrice) 1 else 0)

            // The nullable id is stored as a presence flag followed by the value, so null writes
            // [0] and 42 writes [1, 42].
            backgroundImageResId?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Base> {
                // Kotlin evaluates these arguments left to right, so the presence flag is read
                // before the optional id. A non-zero calculatePrice int becomes true, and the Date
                // comes back through Java serialization and the as Date cast.
                override fun createFromParcel(parcel: Parcel) = Base(
                    parcel.readInt(),
                    parcel.readSerializable() as Date,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<Base>(size)
            }
        }
    }

    data class Advanced(
        override val discount: Int,
        override val endDate: Date,
        override val calculatePrice: Boolean = false,
        @DrawableRes
        val campaignImageResId: Int,
        val campaignImageAlpha: Float = 1.0f,
        val campaignText: CharSequence?,
        @ColorInt
        val expiryTextColor: Int,
        @ColorInt
        val expiryBackgroundColor: Int,
    ) : DiscountBlockConfig {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(discount)
            parcel.writeSerializable(endDate)
            parcel.writeInt(if (calculatePrice) 1 else 0)
            parcel.writeInt(campaignImageResId)
            parcel.writeFloat(campaignImageAlpha)
            // TextUtils writes the CharSequence along with its supported styling spans and also
            // accepts null, which CHAR_SEQUENCE_CREATOR turns back into null.
            TextUtils.writeToParcel(campaignText, parcel, i)
            parcel.writeInt(expiryTextColor)
            parcel.writeInt(expiryBackgroundColor)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Advanced> {
                override fun createFromParcel(parcel: Parcel) = Advanced(
                    parcel.readInt(),
                    parcel.readSerializable() as Date,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readFloat(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<Advanced>(size)
            }
        }
    }
}
