/*
 * A sealed, parcelable set of text sources: literal characters, a string resource id, a resource
 * with serializable format arguments, or no text.
 */
package com.zenrolio.foundation.android.userinteraction

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import java.io.Serializable

sealed interface TextValue : Parcelable {
    @Parcelize
    data class Raw(val text: CharSequence) : TextValue {
        /**
         * Equality and hash use only the text. Formatted below is not a data class, so its values
         * compare by identity.
         */
        override fun equals(other: Any?): Boolean = (other is Raw) && (text == other.text)

        override fun hashCode(): Int = text.hashCode()
    }

    @Parcelize
    data class Res(@param:StringRes val resId: Int) : TextValue

    @Parcelize
    class Formatted<T : Serializable>(
        val resId: Int,
        vararg val args: T,
    ) : TextValue

    @Parcelize
    data object Empty : TextValue
}
