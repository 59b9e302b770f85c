/*
 * A survey question holds prompt text plus its answer options. Both variants travel through a
 * Parcel in one layout: the prompt through TextUtils, then the option count as an int, then each
 * Response in list order. Each CREATOR reads the same fields back in that order, so writeToParcel
 * and createFromParcel must change together. Rebuilding from a parcel goes through the normal
 * constructor, so SingleResponse's key check runs again on restore.
 */
package com.zenrolio.foundation.android.userinteraction.survey

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.util.ArrayList
import java.util.HashSet

sealed interface Question : Parcelable {
    val question: CharSequence
    val responses: List<Response>

    data class SingleResponse(
        override val question: CharSequence,
        override val responses: List<Response>
    ) : Question {
        init {
            val usedKeys = HashSet<String>()
            // HashSet.add returns false for a key already seen, so the filter keeps only the first
            // response per key. For example, keys a, b, a keep 2 of 3, and the require below
            // throws IllegalArgumentException.
            val uniqueResponses = responses.filter { usedKeys.add(it.key) }

            require(uniqueResponses.size == responses.size) {
                "Responses must have unique keys"
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            TextUtils.writeToParcel(question, parcel, flags)
            // Responses are written as their count followed by each response
            parcel.writeInt(responses.size)
            for (response in responses) {
                response.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SingleResponse> {
                override fun createFromParcel(parcel: Parcel): SingleResponse {
                    val question = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                    val count = parcel.readInt()
                    // The count read back sizes the list up front, and responses are appended in
                    // the order they were written, so option order survives the round trip.
                    val responses = ArrayList<Response>(count)
                    repeat(count) {
                        responses.add(Response.CREATOR.createFromParcel(parcel))
                    }
                    return SingleResponse(
                        question = question,
                        responses = responses
                    )
                }

                override fun newArray(size: Int): Array<SingleResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Unlike SingleResponse, no key check runs here, so responses with repeated keys are accepted.
     */
    data class MultiResponse(
        override val question: CharSequence,
        override val responses: List<Response>
    ) : Question {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            TextUtils.writeToParcel(question, parcel, flags)
            // Responses are written as their count followed by each response
            parcel.writeInt(responses.size)
            for (response in responses) {
                response.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MultiResponse> {
                override fun createFromParcel(parcel: Parcel): MultiResponse {
                    val question = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                    val count = parcel.readInt()
                    // Same layout as SingleResponse: the prompt, then the count, then that many
                    // responses.
                    val responses = ArrayList<Response>(count)
                    repeat(count) {
                        responses.add(Response.CREATOR.createFromParcel(parcel))
                    }
                    return MultiResponse(
                        question = question,
                        responses = responses
                    )
                }

                override fun newArray(size: Int): Array<MultiResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
