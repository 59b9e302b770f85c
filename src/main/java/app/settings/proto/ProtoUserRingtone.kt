/*
 * Immutable protobuf message pairing a ringtone URI string with its display name. Equality and the
 * cached hash cover both strings and the unknown bytes, and one shared RingtoneAdapter does the
 * encoding.
 */
package app.settings.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ProtoUserRingtone(
    val uri: String = "",
    val name: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProtoUserRingtone, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder is offered; calling newBuilder always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProtoUserRingtone) return false
        if (unknownFields != other.unknownFields) return false
        if (uri != other.uri) return false
        if (name != other.name) return false
        return true
    }

    /**
     * The hash is (unknown * 37 + uri) * 37 + name, cached in the base field; because 0 marks an
     * empty cache, a result of 0 is worked out again on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uri.hashCode()
            result = result * 37 + name.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both strings pass through Wire's sanitize helper before joining, and unknown fields are not
     * shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "uri=${sanitize(uri)}"
        result += "name=${sanitize(name)}"
        return result.joinToString(prefix = "ProtoUserRingtone{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * The only adapter instance, length-delimited like every message, with no identity value.
         */
        @JvmField
        val ADAPTER: RingtoneAdapter = RingtoneAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ProtoUserRingtone::class,
            "type.googleapis.com/ProtoUserRingtone",
            Syntax.PROTO_3,
            null,
            "ProtoSettings.proto"
        )
    }
}
