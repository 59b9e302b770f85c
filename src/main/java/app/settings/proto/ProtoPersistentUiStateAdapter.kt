/*
 * Serializes ProtoPersistentUiState with Wire under proto3 rules. Each field is written only when
 * it differs from its default of false, 0 or the empty string, and decode fills missing tags with
 * those same defaults. Because of this pairing, a decoded value equals the original even though
 * its defaults were never written. encodedSize, the forward encoder and the reverse encoder all
 * apply the same four guards, and the byte count must match what the encoders emit.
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

class ProtoPersistentUiStateAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<ProtoPersistentUiState>,
    typeUrl: String,
    syntax: Syntax,
    identity: ProtoPersistentUiState?,
    sourceFile: String
) : ProtoAdapter<ProtoPersistentUiState>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun encodedSize(value: ProtoPersistentUiState): Int {
        var size = value.unknownFields.size
        // A true flag costs 2 bytes: the key 8 for tag 1 and the varint 1.
        if (value.presetsTabBadgeVisible) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.presetsTabBadgeVisible)
        if (value.timerAppBarHintVisible) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.timerAppBarHintVisible)
        // A negative id is stored as a 10-byte varint, so the guard skips only an id of exactly 0.
        if (value.lastSavedPresetId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.lastSavedPresetId)
        // The cost is the key plus a length prefix plus the UTF-8 bytes: a 7-character ASCII name
        // costs 1 + 1 + 7 = 9 bytes.
        if (value.lastSavedPresetName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.lastSavedPresetName)
        return size
    }

    override fun encode(writer: ProtoWriter, value: ProtoPersistentUiState) {
        if (value.presetsTabBadgeVisible) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.presetsTabBadgeVisible)
        if (value.timerAppBarHintVisible) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.timerAppBarHintVisible)
        if (value.lastSavedPresetId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.lastSavedPresetId)
        if (value.lastSavedPresetName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lastSavedPresetName)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: ProtoPersistentUiState) {
        // ReverseProtoWriter prepends, so writing the unknown fields and then tags 4 down to 1
        // gives the same byte order as the forward encoder's output.
        writer.writeBytes(value.unknownFields)
        if (value.lastSavedPresetName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lastSavedPresetName)
        if (value.lastSavedPresetId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.lastSavedPresetId)
        if (value.timerAppBarHintVisible) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.timerAppBarHintVisible)
        if (value.presetsTabBadgeVisible) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.presetsTabBadgeVisible)
    }

    override fun decode(reader: ProtoReader): ProtoPersistentUiState {
        var presetsTabBadgeVisible: Boolean = false
        var timerAppBarHintVisible: Boolean = false
        var lastSavedPresetId: Long = 0
        var lastSavedPresetName: String = ""
        // Tags may arrive in any order or repeat, and the last value read wins. Unrecognised tags
        // are collected into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> presetsTabBadgeVisible = ProtoAdapter.BOOL.decode(reader)
                2 -> timerAppBarHintVisible = ProtoAdapter.BOOL.decode(reader)
                3 -> lastSavedPresetId = ProtoAdapter.INT64.decode(reader)
                4 -> lastSavedPresetName = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ProtoPersistentUiState(
            presetsTabBadgeVisible = presetsTabBadgeVisible,
            timerAppBarHintVisible = timerAppBarHintVisible,
            lastSavedPresetId = lastSavedPresetId,
            lastSavedPresetName = lastSavedPresetName,
            unknownFields = unknownFields
        )
    }

    /**
     * Only unknownFields is dropped; the preset name and id are kept as they are.
     */
    override fun redact(value: ProtoPersistentUiState): ProtoPersistentUiState = ProtoPersistentUiState(
        presetsTabBadgeVisible = value.presetsTabBadgeVisible,
        timerAppBarHintVisible = value.timerAppBarHintVisible,
        lastSavedPresetId = value.lastSavedPresetId,
        lastSavedPresetName = value.lastSavedPresetName,
        unknownFields = ByteString.EMPTY
    )
}
