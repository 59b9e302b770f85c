/*
 * Converts ProtoSelectedUserRingtone values, three string URIs under tags 1 to 3, to and from
 * protobuf bytes with Wire. encodedSize must agree with the bytes that both encode methods write.
 * decode accepts tags in any order and rebuilds a value, and redact returns a copy without unknown
 * fields. A URI left null is omitted from the output and comes back as null, while an empty string
 * is still written, so absent and empty stay distinguishable.
 */
package app.settings.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class ProtoPersistentStringsAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<ProtoSelectedUserRingtone>,
    typeUrl: String,
    syntax: Syntax,
    identity: ProtoSelectedUserRingtone?,
    sourceFile: String
) : ProtoAdapter<ProtoSelectedUserRingtone>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun encodedSize(value: ProtoSelectedUserRingtone): Int {
        val size = value.unknownFields.size
        // Each term is the tag key plus a length prefix plus the UTF-8 bytes, and Wire's
        // encodedSizeWithTag gives 0 for a null URI. For example, workUri "a" costs 1 + 1 + 1 = 3
        // bytes.
        return size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.workUri) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.restUri) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.finishUri)
    }

    override fun encode(writer: ProtoWriter, value: ProtoSelectedUserRingtone) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workUri)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.restUri)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.finishUri)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: ProtoSelectedUserRingtone) {
        // ReverseProtoWriter builds its output from the end backwards. Writing unknownFields first
        // and then tags 3, 2, 1 therefore yields the same byte order as the forward encoder.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.finishUri)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.restUri)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workUri)
    }

    override fun decode(reader: ProtoReader): ProtoSelectedUserRingtone {
        var workUri: String? = null
        var restUri: String? = null
        var finishUri: String? = null
        // forEachTag loops until the end of the message and returns the bytes that
        // readUnknownField collected for unrecognised tags. If a tag repeats, the last value read
        // wins.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> workUri = ProtoAdapter.STRING.decode(reader)
                2 -> restUri = ProtoAdapter.STRING.decode(reader)
                3 -> finishUri = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ProtoSelectedUserRingtone(
            workUri = workUri,
            restUri = restUri,
            finishUri = finishUri,
            unknownFields = unknownFields
        )
    }

    /**
     * Only unknownFields is cleared; the three URIs are copied unchanged.
     */
    override fun redact(value: ProtoSelectedUserRingtone): ProtoSelectedUserRingtone = ProtoSelectedUserRingtone(
        workUri = value.workUri,
        restUri = value.restUri,
        finishUri = value.finishUri,
        unknownFields = ByteString.EMPTY
    )
}
