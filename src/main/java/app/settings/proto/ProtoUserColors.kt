/*
 * Immutable protobuf message holding two color ids. Equality and the cached hash also cover the
 * unknown bytes that were kept, and one shared ColorsAdapter does the encoding.
 */
package app.settings.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import okio.ByteString

class ProtoUserColors(
    val workColor: Int = 0,
    val restColor: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProtoUserColors, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder is offered; calling newBuilder always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProtoUserColors) return false
        if (unknownFields != other.unknownFields) return false
        if (workColor != other.workColor) return false
        if (restColor != other.restColor) return false
        return true
    }

    /**
     * The hash is cached in the base class field, where 0 means not yet computed, so a hash that
     * works out to 0 is computed again on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + workColor.hashCode()
            result = result * 37 + restColor.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Unknown fields are left out of the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "workColor=$workColor"
        result += "restColor=$restColor"
        return result.joinToString(prefix = "ProtoUserColors{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * The only adapter instance. It uses the length-delimited wire type for messages and has
         * no identity value.
         */
        @JvmField
        val ADAPTER: ColorsAdapter = ColorsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ProtoUserColors::class,
            "type.googleapis.com/ProtoUserColors",
            Syntax.PROTO_3,
            null,
            "ProtoSettings.proto"
        )
    }
}
