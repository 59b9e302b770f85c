/*
 * Builds a title from a string resource, then a space, then a PLUS or PRO suffix, and colors only
 * the suffix with a color taken from a theme attribute. It parcels itself as the resource id plus
 * the suffix enum name. buildTitle needs a Context on each call because it resolves both strings
 * and the color there rather than storing them.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import com.zenrolio.foundation.android.userinteraction.subscription.R
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import theme.ThemeColors
import titles.TitleSuffix

class DefaultTitleProvider(
    @StringRes
    val titleResId: Int,
    val suffix: TitleSuffix = TitleSuffix.PRO
) : TitleProvider {

    fun buildTitle(context: Context): SpannedString {
        val titleBuilder = SpannableStringBuilder()
        titleBuilder.append(context.getString(titleResId))
        titleBuilder.append(" ")

        // Suffix color is resolved from a theme attribute
        val primaryColor = ThemeColors.resolveColor(context, R.attr.tweak_colorSubscriptionPrimary)
        val span = ForegroundColorSpan(primaryColor)
        // Captured after the space, so the span starts at the suffix: for a six-character title,
        // start is 7 and only the suffix text from index 7 onward is colored.
        val start = titleBuilder.length

        when (suffix) {
            TitleSuffix.PLUS -> titleBuilder.append(context.getString(R.string.plus))
            TitleSuffix.PRO -> titleBuilder.append(context.getString(R.string.pro))
        }

        titleBuilder.setSpan(span, start, titleBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Copies into an immutable SpannedString so callers cannot change the builder's text or
        // span.
        return SpannedString(titleBuilder)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleResId)
        parcel.writeString(suffix.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultTitleProvider> =
            object : Parcelable.Creator<DefaultTitleProvider> {
                // valueOf throws IllegalArgumentException if the stored name matches no
                // TitleSuffix constant, so renaming a constant breaks reading of parcels written
                // under the old name.
                override fun createFromParcel(parcel: Parcel) = DefaultTitleProvider(
                    parcel.readInt(),
                    TitleSuffix.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int) = arrayOfNulls<DefaultTitleProvider>(size)
            }
    }
}
