/*
 * Holds three optional ringtone URI strings, tags 1 to 3, as an immutable proto3 Wire message,
 * with a companion ADAPTER that turns it into protobuf bytes and back. Decoding reads tags into
 * locals and builds a new instance, and it keeps unrecognized tags as unknownFields so that
 * re-encoding writes them back. Equality and hashing cover the three URIs plus unknownFields, and
 * the hash is cached in the Message base class.
 */
package app.settings.proto

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ProtoSelectedUserRingtone
(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        tag = 1
    ) val workUri: String? = null,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        tag = 2
    ) val restUri: String? = null,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        tag = 3
    ) val finishUri: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProtoSelectedUserRingtone, Nothing>(ADAPTER, unknownFields) {

    // Always throws, so a changed copy has to be made by calling the constructor.
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProtoSelectedUserRingtone) return false
        if (this.unknownFields != other.unknownFields) return false
        if (workUri != other.workUri) return false
        if (restUri != other.restUri) return false
        if (finishUri != other.finishUri) return false
        return true
    }

    override fun hashCode(): Int {
        // The cache in super.hashCode starts at 0, so a result of 0 is recomputed on every call.
        // Each step is result*37 plus a field hash: an unknownFields hash of 1 with all URIs null
        // gives 1*37*37*37 = 50653.
        var result = super.hashCode
        if (result == 0) {
            result = this.unknownFields.hashCode()
            result = result * 37 + (workUri?.hashCode() ?: 0)
            result = result * 37 + (restUri?.hashCode() ?: 0)
            result = result * 37 + (finishUri?.hashCode() ?: 0)

            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val parts = ArrayList<String>()
        // Null fields are omitted, so an all-null instance prints ProtoSelectedUserRingtone{}.
        if (workUri != null) parts.add("workUri=" + sanitize(workUri))
        if (restUri != null) parts.add("restUri=" + sanitize(restUri))
        if (finishUri != null) parts.add("finishUri=" + sanitize(finishUri))

        return parts.joinToString(", ", "ProtoSelectedUserRingtone{", "}")
    }

    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<ProtoSelectedUserRingtone> = object
            : ProtoAdapter<ProtoSelectedUserRingtone>(
            FieldEncoding.LENGTH_DELIMITED, // encoding (field wire type)
            ProtoSelectedUserRingtone::class, // messageType
            "type.googleapis.com/ProtoSelectedUserRingtone", // typeUrl
            Syntax.PROTO_3, // syntax
            null,
            "ProtoSettings.proto"
        ) {
            override fun encodedSize(value: ProtoSelectedUserRingtone): Int {
                var sz = value.unknownFields.size
                // encodedSizeWithTag adds nothing for null; otherwise it counts the key, the
                // length varint and the UTF-8 bytes, e.g. workUri "ab" costs 1 + 1 + 2 = 4 bytes.
                sz = sz + ProtoAdapter.STRING.encodedSizeWithTag(1, value.workUri)
                sz = sz + ProtoAdapter.STRING.encodedSizeWithTag(2, value.restUri)
                sz = sz + ProtoAdapter.STRING.encodedSizeWithTag(3, value.finishUri)
                return sz
            }

            override fun encode(writer: ProtoWriter, value: ProtoSelectedUserRingtone) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.workUri
                )
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.restUri)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.finishUri)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing tags 3, 2, 1 makes the
            // bytes come out in ascending tag order.
            override fun encode(writer: ReverseProtoWriter, value: ProtoSelectedUserRingtone) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.finishUri)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.restUri)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workUri)
            }

            override fun decode(reader: ProtoReader): ProtoSelectedUserRingtone {
                var workUri: String? = null
                var restUri: String? = null
                var finishUri: String? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // A repeated tag overwrites the earlier value, so the last occurrence wins;
                    // any other tag is kept as an unknown field.
                    when (tag) {
                        1 -> workUri = ProtoAdapter.STRING.decode(reader)
                        2 -> restUri = ProtoAdapter.STRING.decode(reader)
                        3 -> finishUri = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProtoSelectedUserRingtone(workUri, restUri, finishUri, reader.endMessageAndGetUnknownFields(token))
            }

            // All three URIs are kept and only the unknown fields are cleared.
            override fun redact(value: ProtoSelectedUserRingtone): ProtoSelectedUserRingtone =
                ProtoSelectedUserRingtone(value.workUri, value.restUri, value.finishUri, ByteString.EMPTY)

        }
    }


}
