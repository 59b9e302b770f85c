/*
 * Serializes ProtoPersistentTimerInputState with Wire, using proto3 rules for the first three
 * fields and explicit presence for the fourth. sets, workDuration and restDuration are written
 * only when non-zero and decode back to 0 when missing. skipLastRest is written whenever it is
 * non-null, false included. encodedSize must match the bytes of both encode methods field for
 * field.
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

class ProtoPersistentTimerInputStateAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<ProtoPersistentTimerInputState>,
    typeUrl: String,
    syntax: Syntax,
    identity: ProtoPersistentTimerInputState?,
    sourceFile: String
) : ProtoAdapter<ProtoPersistentTimerInputState>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun encodedSize(value: ProtoPersistentTimerInputState): Int {
        var size = value.unknownFields.size
        // The cost is a key byte plus a varint: sets = 5 costs 1 + 1 = 2 bytes. A negative count
        // costs 1 + 10 bytes, because INT32 varints sign-extend to 64 bits.
        if (value.sets != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.sets)
        // workDuration = 30000 gives a 1-byte key plus a 3-byte varint, 4 bytes in all, since
        // 30000 lies between 16384 and 2097151.
        if (value.workDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.workDuration)
        if (value.restDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.restDuration)
        // There is no guard here: Wire counts 0 bytes for a null value, while an explicit false
        // still costs 2 bytes.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.skipLastRest)
        return size
    }

    override fun encode(writer: ProtoWriter, value: ProtoPersistentTimerInputState) {
        if (value.sets != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sets)
        if (value.workDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.workDuration)
        if (value.restDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.restDuration)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.skipLastRest)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: ProtoPersistentTimerInputState) {
        // The reverse writer prepends, so fields are emitted last-to-first. The result is the
        // forward order of tags 1 to 4 followed by the unknown fields.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.skipLastRest)
        if (value.restDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.restDuration)
        if (value.workDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.workDuration)
        if (value.sets != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sets)
    }

    override fun decode(reader: ProtoReader): ProtoPersistentTimerInputState {
        var sets: Int = 0
        var workDuration: Long = 0
        var restDuration: Long = 0
        // This starts as null rather than false, so a message without tag 4 decodes to an unset
        // flag, matching how encode omitted it.
        var skipLastRest: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> sets = ProtoAdapter.INT32.decode(reader)
                2 -> workDuration = ProtoAdapter.INT64.decode(reader)
                3 -> restDuration = ProtoAdapter.INT64.decode(reader)
                4 -> skipLastRest = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ProtoPersistentTimerInputState(
            sets = sets,
            workDuration = workDuration,
            restDuration = restDuration,
            skipLastRest = skipLastRest,
            unknownFields = unknownFields
        )
    }

    /**
     * Keeps every timer field and clears only unknownFields.
     */
    override fun redact(value: ProtoPersistentTimerInputState): ProtoPersistentTimerInputState = ProtoPersistentTimerInputState(
        sets = value.sets,
        workDuration = value.workDuration,
        restDuration = value.restDuration,
        skipLastRest = value.skipLastRest,
        unknownFields = ByteString.EMPTY
    )
}
