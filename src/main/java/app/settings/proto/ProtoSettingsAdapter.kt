/*
 * Converts ProtoSettings to and from protobuf bytes. decode reads tags into local defaults and
 * builds one immutable instance, two encoders write the fields, encodedSize predicts their byte
 * count, and redact produces a scrubbed copy. Nested messages and ringtones are handled by each
 * type's own ADAPTER. Both encoders and encodedSize must stay in step field by field, with the
 * same skip rules and tags, because any length prefix computed from encodedSize has to match the
 * bytes actually written. Unknown tags survive a decode and encode round trip through
 * unknownFields.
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

/**
 * The constructor arguments go straight to ProtoAdapter; ProtoSettings.ADAPTER is the instance
 * built from them.
 */
class ProtoSettingsAdapter(
    encoding: FieldEncoding, messageType: KClass<*>?, typeUrl: String?, syntax: Syntax, identity: ProtoSettings?,
    sourceFile: String?
) : ProtoAdapter<ProtoSettings>(encoding, messageType, typeUrl, syntax, identity, sourceFile) {

    override fun decode(reader: ProtoReader): ProtoSettings {

          // Locals start at the proto3 defaults, so a tag missing from the input leaves false, 0,
          // null or an empty list in the result.
          var soundEnabled: Boolean = false
          var vibrationEnabled: Boolean = false
          var keepScreenAwake: Boolean = false
          var prepareEnabled: Boolean = false
          var timerInputState: ProtoPersistentTimerInputState? = null
          var uiState: ProtoPersistentUiState? = null
          var appState: ProtoPersistentAppState? = null
          var prepareDuration: Long? = null
          var alertTypeId: Int = 0
          var themeId: Int = 0
          var audioStreamId: Int = 0
          var colors: ProtoUserColors? = null
          var sounds: UserSounds? = null
          // Collects tag-14 entries in arrival order; ProtoSettings then copies the list into an
          // immutable one.
          val ringtones: MutableList<ProtoUserRingtone> = mutableListOf()
          var selectedRingtones: ProtoSelectedUserRingtone? = null

        // This token marks the bounds of the message and must be passed to
        // endMessageAndGetUnknownFields after the loop.
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            // Dispatch is by tag number, not field order, so appState is read at tag 9, between
            // alertTypeId and themeId. Repeating a scalar or message tag replaces the earlier
            // value, while tag 14 appends.
            when (tag) {
                1 -> soundEnabled = ProtoAdapter.BOOL.decode(reader)
                2 -> vibrationEnabled = ProtoAdapter.BOOL.decode(reader)
                3 -> keepScreenAwake = ProtoAdapter.BOOL.decode(reader)
                4 -> prepareEnabled = ProtoAdapter.BOOL.decode(reader)
                5 -> timerInputState = ProtoPersistentTimerInputState.ADAPTER.decode(reader)
                6 -> uiState = ProtoPersistentUiState.ADAPTER.decode(reader)
                7 -> prepareDuration = ProtoAdapter.INT64.decode(reader)
                8 -> alertTypeId = ProtoAdapter.INT32.decode(reader)
                9 -> appState = ProtoPersistentAppState.ADAPTER.decode(reader)
                10 -> themeId = ProtoAdapter.INT32.decode(reader)
                11 -> audioStreamId = ProtoAdapter.INT32.decode(reader)
                12 -> colors = ProtoUserColors.ADAPTER.decode(reader)
                13 -> sounds = UserSounds.ADAPTER.decode(reader)
                14 -> ringtones.add(ProtoUserRingtone.ADAPTER.decode(reader))
                15 -> selectedRingtones = ProtoSelectedUserRingtone.ADAPTER.decode(reader)


                else -> reader.readUnknownField(tag)
            }
        }
        // Unknown fields are gathered only once the loop has consumed every tag, so this call has
        // to come last.
        return ProtoSettings(
            soundEnabled =soundEnabled,
            vibrationEnabled =vibrationEnabled,
            keepScreenAwake =keepScreenAwake,
            prepareEnabled =prepareEnabled,
            timerInputState = timerInputState,
            uiState = uiState,
            appState = appState,
            prepareDuration =prepareDuration,
            alertTypeId = alertTypeId,
            themeId = themeId,
            audioStreamId = audioStreamId,
            colors = colors,
            sounds = sounds,
            ringtones = ringtones,
            selectedRingtones = selectedRingtones,

            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    /**
     * Proto3 style: false booleans and zero ints are skipped, since decode restores them as
     * defaults. A true flag costs two bytes; for example, soundEnabled becomes key 8 followed by
     * value 1.
     */
    override fun encode(
        writer: ProtoWriter,
        value: ProtoSettings
    ) {
        if (value.soundEnabled) {  // bool
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.soundEnabled)
        }

        if (value.vibrationEnabled) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.vibrationEnabled)
        }

        if (value.keepScreenAwake) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.keepScreenAwake)
        }

        if (value.prepareEnabled) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.prepareEnabled)
        }

        if (value.timerInputState != null) {
            ProtoPersistentTimerInputState.ADAPTER.encodeWithTag(writer, 5, value.timerInputState)
        }

        if (value.uiState != null) {
            ProtoPersistentUiState.ADAPTER.encodeWithTag(writer, 6, value.uiState)
        }

        // appState (tag 9) is written before tag 7. Parsers accept any tag order, and the reverse
        // encoder mirrors this placement, so both produce the same byte order.
        if (value.appState != null) {
            ProtoPersistentAppState.ADAPTER.encodeWithTag(writer, 9, value.appState)
        }

        // Not guarded: encodeWithTag skips only null, so a prepareDuration of 0 is still written
        // and decodes back as 0 rather than null.
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.prepareDuration)

        if (value.alertTypeId != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.alertTypeId)
        }

        if (value.themeId != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 10, value.themeId)
        }

        if (value.audioStreamId != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 11, value.audioStreamId)
        }

        if (value.colors != null) {
            ProtoUserColors.ADAPTER.encodeWithTag(writer, 12, value.colors)
        }

        if (value.sounds != null) {
            UserSounds.ADAPTER.encodeWithTag(writer, 13, value.sounds)
        }

        // Each ringtone is written as its own length-delimited tag-14 entry, and an empty list
        // writes nothing.
        ProtoUserRingtone.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.ringtones)
        if (value.selectedRingtones != null) {
            ProtoSelectedUserRingtone.ADAPTER.encodeWithTag(writer, 15, value.selectedRingtones)
        }

        // Unknown fields go last, after every known tag.
        writer.writeBytes(value.unknownFields)
    }

    /**
     * ReverseProtoWriter builds its output from the end. Writing unknown fields first and then
     * tags in descending order therefore gives the same byte sequence as the forward encoder:
     * known tags 1 to 6, 9, 7, 8, 10 to 15, then unknown fields. Any field added or moved here has
     * to be mirrored in the forward encoder and in encodedSize.
     */
    override fun encode(
        writer: ReverseProtoWriter,
        value: ProtoSettings
    ) {
        writer.writeBytes(value.unknownFields)

        if (value.selectedRingtones != null) {
            ProtoSelectedUserRingtone.ADAPTER.encodeWithTag(writer, 15, value.selectedRingtones)
        }

        ProtoUserRingtone.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.ringtones)

        if (value.sounds != null) {
            UserSounds.ADAPTER.encodeWithTag(writer, 13, value.sounds)
        }

        if (value.colors != null) {
            ProtoUserColors.ADAPTER.encodeWithTag(writer, 12, value.colors)
        }

        if (value.audioStreamId != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 11, value.audioStreamId)
        }

        if (value.themeId != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 10, value.themeId)
        }


        if (value.alertTypeId != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.alertTypeId)
        }

        // Unguarded for the same reason as in the forward encoder: only a null duration is
        // omitted.
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.prepareDuration)


        if (value.appState != null) {
            ProtoPersistentAppState.ADAPTER.encodeWithTag(writer, 9, value.appState)
        }

        if (value.uiState != null) {
            ProtoPersistentUiState.ADAPTER.encodeWithTag(writer, 6, value.uiState)
        }

        if (value.timerInputState != null) {
            ProtoPersistentTimerInputState.ADAPTER.encodeWithTag(writer, 5, value.timerInputState)
        }


        if (value.prepareEnabled) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.prepareEnabled)
        }
        if (value.keepScreenAwake) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.keepScreenAwake)
        }
        if (value.vibrationEnabled) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.vibrationEnabled)
        }
        if (value.soundEnabled) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.soundEnabled)
        }
    }

    /**
     * Follows the encoders' skip rules exactly. Example: soundEnabled true, alertTypeId 300 and
     * everything else default or null gives 2 + (1 key byte + 2 varint bytes) = 5 bytes. A
     * negative int32 id takes 10 varint bytes.
     */
    override fun encodedSize(value: ProtoSettings): Int {
        var size = value.unknownFields.size
        if (value.soundEnabled) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.soundEnabled)
        }
        if (value.vibrationEnabled) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.vibrationEnabled)
        }
        if (value.keepScreenAwake) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.keepScreenAwake)
        }
        if (value.prepareEnabled) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.prepareEnabled)
        }
        if (value.timerInputState != null) {
            size += ProtoPersistentTimerInputState.ADAPTER.encodedSizeWithTag(
                5,
                value.timerInputState
            )
        }
        if (value.uiState != null) {
            size += ProtoPersistentUiState.ADAPTER.encodedSizeWithTag(6, value.uiState)
        }

        if (value.appState != null) {
            size += ProtoPersistentAppState.ADAPTER.encodedSizeWithTag(9, value.appState)
        }
        // Adds 0 bytes for null and at least 2 for any set value, including 0.
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.prepareDuration)

        if (value.alertTypeId != 0) {
            size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.alertTypeId)
        }

        if (value.themeId != 0) {
            size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.themeId)
        }

        if (value.audioStreamId != 0) {
            size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.audioStreamId)
        }
        if (value.colors != null) {
            size += ProtoUserColors.ADAPTER.encodedSizeWithTag(12, value.colors)
        }
        if (value.sounds != null) {
            size += UserSounds.ADAPTER.encodedSizeWithTag(13, value.sounds)
        }

        size += ProtoUserRingtone.ADAPTER.asRepeated().encodedSizeWithTag(14, value.ringtones)
        if (value.selectedRingtones != null) {
            size += ProtoSelectedUserRingtone.ADAPTER.encodedSizeWithTag(
                15,
                value.selectedRingtones
            )
        }
        return size
    }

    /**
     * Keeps every scalar as it is and runs each present nested message and every ringtone through
     * its own adapter's redact. Absent nested messages stay null and unknownFields is cleared.
     * What actually gets removed depends on those nested adapters.
     */
    override fun redact(value: ProtoSettings): ProtoSettings = ProtoSettings(
        soundEnabled = value.soundEnabled,
        vibrationEnabled = value.vibrationEnabled,
        keepScreenAwake = value.keepScreenAwake,
        prepareEnabled = value.prepareEnabled,
        timerInputState = value.timerInputState?.let { ProtoPersistentTimerInputState.ADAPTER.redact(it) },
        uiState = value.uiState?.let { ProtoPersistentUiState.ADAPTER.redact(it) },
        appState = value.appState?.let { ProtoPersistentAppState.ADAPTER.redact(it) },
        prepareDuration = value.prepareDuration,
        alertTypeId = value.alertTypeId,
        themeId = value.themeId,
        audioStreamId = value.audioStreamId,
        colors = value.colors?.let { ProtoUserColors.ADAPTER.redact(it) },
        sounds = value.sounds?.let { UserSounds.ADAPTER.redact(it) },
        ringtones = value.ringtones.map { ProtoUserRingtone.ADAPTER.redact(it) },

        selectedRingtones = value.selectedRingtones?.let { ProtoSelectedUserRingtone.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )
}
