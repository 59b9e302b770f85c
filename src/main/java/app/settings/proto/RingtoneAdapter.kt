/*
 * Reads and writes the ringtone message, a URI string in field 1 and a name in field 2, in the
 * protobuf wire format through Wire. decode keeps every other field as raw bytes, which both
 * encode methods write back unchanged. Empty strings are not written, and encodedSize has to count
 * exactly what the encode methods emit.
 */
package app.settings.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import okio.ByteString
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class RingtoneAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: ProtoUserRingtone?,
    sourceFile: String?
) : ProtoAdapter<ProtoUserRingtone>(
    fieldEncoding = fieldEncoding,
    type = type,
    typeUrl = typeUrl,
    syntax = syntax,
    identity = identity,
    sourceFile = sourceFile
) {

    override fun decode(reader: ProtoReader): ProtoUserRingtone {
        val token = reader.beginMessage()
        // Absent fields stay empty strings, the same value encode leaves out, so an empty uri or
        // name survives a round trip.
        var uri = ""
        var name = ""
        while (true) {
            val tag = reader.nextTag()
            // -1 marks the end of this message; unknown tags are buffered by readUnknownField
            // until endMessageAndGetUnknownFields returns them.
            if (tag == -1) break
            when (tag) {
                1 -> uri = STRING.decode(reader)
                2 -> name = STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }

        val unknownFields = reader.endMessageAndGetUnknownFields(token)

        return ProtoUserRingtone(
            uri = uri,
            name = name,
            unknownFields = unknownFields
        )
    }

    override fun encode(
        writer: ProtoWriter,
        value: ProtoUserRingtone
    ) {
        if (value.uri != "") {
            STRING.encodeWithTag(writer, 1, value.uri)
        }
        if (value.name != "") {
            STRING.encodeWithTag(writer, 2, value.name)
        }
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(
        writer: ReverseProtoWriter,
        value: ProtoUserRingtone
    ) {
        // The reverse writer fills from the end, so writing in the opposite order still yields
        // field 1, then field 2, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.name != "") {
            STRING.encodeWithTag(writer, 2, value.name)
        }
        if (value.uri != "") {
            STRING.encodeWithTag(writer, 1, value.uri)
        }
    }

    /**
     * For the uri "ab" this adds one tag byte, one length byte and two bytes of UTF-8 text, 4 in
     * all.
     */
    override fun encodedSize(value: ProtoUserRingtone): Int {
        var size = value.unknownFields.size
        if (value.uri != "") {
            size += STRING.encodedSizeWithTag(1, value.uri)
        }
        if (value.name != "") {
            size += STRING.encodedSizeWithTag(2, value.name)
        }
        return size
    }

  /** Only the unknown bytes are dropped. */
  override fun redact(value: ProtoUserRingtone): ProtoUserRingtone = ProtoUserRingtone(
    uri = value.uri,
    name = value.name,
    unknownFields = ByteString.EMPTY
  )
}
