/*
 * Models the possible outcomes of a survey as a sealed set of parcelable types: never shown,
 * postponed with a count, or completed with an attempt number and the chosen response keys.
 * @Parcelize supplies the parcel code. Each type defines value-based equals and hashCode, plus a
 * readable toString.
 */
package com.zenrolio.foundation.android.userinteraction.survey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SurveyResult : Parcelable {
    @Parcelize
    object NeverShown : SurveyResult {
        override fun toString() = "Never shown"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality is by type alone, so any NeverShown instance equals any other.
            return other is NeverShown
        }

        override fun hashCode(): Int {
            // A fixed hash code is consistent with the type-only equality above.
            return 1131389884
        }
    }

    @Parcelize
    class Postponed(val timesPostponed: Int) : SurveyResult {
        override fun toString() = "Postponed $timesPostponed times"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Postponed) return false

            // Two Postponed values are equal exactly when their counts match, and hashCode uses
            // the same count.
            return timesPostponed == other.timesPostponed
        }

        override fun hashCode(): Int {
            return timesPostponed.hashCode()
        }
    }

    @Parcelize
    class Completed(
        val attempts: Int,
        val responseKeys: Set<String>
    ) : SurveyResult {

        override fun toString() = "Completed at attempt #$attempts with responses $responseKeys"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Completed) return false

            if (attempts != other.attempts) return false
            // Set equality ignores order, so the response keys {"a","b"} and {"b","a"} compare
            // equal.
            if (responseKeys != other.responseKeys) return false

            return true
        }

        override fun hashCode(): Int {
            var result = attempts.hashCode()
            // Combines both fields with the usual multiplier of 31, so equal Completed values
            // always share a hash.
            result = 31 * result + responseKeys.hashCode()
            return result
        }
    }
}
