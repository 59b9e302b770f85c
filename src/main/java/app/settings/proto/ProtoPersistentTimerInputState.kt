/*
 * Stores the last timer inputs as an immutable Wire message serialized by the companion ADAPTER: a
 * set count, work and rest durations, and an optional skip-last-rest flag. equals, hashCode and
 * toString cover all four fields plus unknownFields. The hash is cached in the superclass after
 * the first non-zero result.
 */
package app.settings.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import okio.ByteString

class ProtoPersistentTimerInputState(
    val sets: Int = 0,
    val workDuration: Long = 0,
    val restDuration: Long = 0,
    val skipLastRest: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProtoPersistentTimerInputState, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw UnsupportedOperationException("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProtoPersistentTimerInputState) return false
        if (unknownFields != other.unknownFields) return false
        if (sets != other.sets) return false
        if (workDuration != other.workDuration) return false
        if (restDuration != other.restDuration) return false
        if (skipLastRest != other.skipLastRest) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sets.hashCode()
            result = result * 37 + workDuration.hashCode()
            result = result * 37 + restDuration.hashCode()
            // Kotlin's hashCode on a null Boolean? returns 0, so an unset flag still adds a
            // defined term.
            result = result * 37 + skipLastRest.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "sets=$sets"
        result += "workDuration=$workDuration"
        result += "restDuration=$restDuration"
        // The flag is listed only when it is set, so an unset state prints just sets and the two
        // durations.
        if (skipLastRest != null) result += "skipLastRest=$skipLastRest"
        return result.joinToString(prefix = "ProtoPersistentTimerInputState{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoPersistentTimerInputStateAdapter = ProtoPersistentTimerInputStateAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ProtoPersistentTimerInputState::class,
            "type.googleapis.com/ProtoPersistentTimerInputState",
            Syntax.PROTO_3,
            null,
            "ProtoSettings.proto"
        )
    }
}
