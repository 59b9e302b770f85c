/*
 * Reads and writes the two-field colors message in the protobuf wire format through Wire. decode
 * puts field 1 into workColor and field 2 into restColor, and keeps every other field as raw
 * bytes, which both encode methods write back. Zero colors are not written. encodedSize has to
 * count exactly the bytes the encode methods emit.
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

class ColorsAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: ProtoUserColors?,
    sourceFile: String?
) : ProtoAdapter<ProtoUserColors>(
    fieldEncoding = fieldEncoding,
    type = type,
    typeUrl = typeUrl,
    syntax = syntax,
    identity = identity,
    sourceFile = sourceFile
) {

    override fun decode(reader: ProtoReader): ProtoUserColors {
        val token = reader.beginMessage()
        // Fields absent from the input keep 0, the same value that encode leaves out, so a zero
        // color survives a round trip.
        var workColor = 0
        var restColor = 0
        while (true) {
            // nextTag returns -1 at the end of this message; any tag other than 1 or 2 is buffered
            // by readUnknownField and handed back by endMessageAndGetUnknownFields.
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> workColor = INT32.decode(reader)
                2 -> restColor = INT32.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }

        val unknownFields = reader.endMessageAndGetUnknownFields(token)

        return ProtoUserColors(
            workColor = workColor,
            restColor = restColor,
            unknownFields = unknownFields
        )
    }

    override fun encode(
        writer: ProtoWriter,
        value: ProtoUserColors
    ) {
        if (value.workColor != 0) {
            INT32.encodeWithTag(writer, 1, value.workColor)
        }
        if (value.restColor != 0) {
            INT32.encodeWithTag(writer, 2, value.restColor)
        }
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(
        writer: ReverseProtoWriter,
        value: ProtoUserColors
    ) {
        // The reverse writer fills from the end, so the steps run in the opposite order and the
        // output still reads field 1, then field 2, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.restColor != 0) {
            INT32.encodeWithTag(writer, 2, value.restColor)
        }
        if (value.workColor != 0) {
            INT32.encodeWithTag(writer, 1, value.workColor)
        }
    }

    /**
     * Mirrors encode field by field: workColor 5 adds one tag byte and one varint byte, 2 in all,
     * while a negative int32 takes a 10-byte varint plus its tag.
     */
    override fun encodedSize(value: ProtoUserColors): Int {
        var size = value.unknownFields.size
        if (value.workColor != 0) {
            size += INT32.encodedSizeWithTag(1, value.workColor)
        }
        if (value.restColor != 0) {
            size += INT32.encodedSizeWithTag(2, value.restColor)
        }
        return size
    }

  /** Only the unknown bytes are dropped. */
  override fun redact(value: ProtoUserColors): ProtoUserColors = ProtoUserColors(
    workColor = value.workColor,
    restColor = value.restColor,
    unknownFields = ByteString.EMPTY
  )
}
