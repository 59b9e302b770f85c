/*
 * Defines the top-level settings record as an immutable proto3 Wire message. It holds on/off
 * flags, numeric ids, an optional prepare duration, nested state, color and sound messages, a list
 * of user ringtones and the selected ringtones. Byte conversion goes through the companion
 * ADAPTER, which every instance hands to the Message base class. equals, hashCode and toString all
 * read the same fields plus unknownFields. Unset booleans and ints read as false and 0, matching
 * proto3 defaults.
 */
package app.settings.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

    /**
     * Tags do not follow declaration order: appState uses tag 9 ahead of prepareDuration (7) and
     * alertTypeId (8), so from schemaIndex 6 on, schemaIndex and tag mostly differ.
     * selectedRingtones carries no WireField annotation; its tag, 15, is fixed only in
     * ProtoSettingsAdapter. prepareDuration is nullable, so null (absent) and 0 are distinct
     * values. A new field must avoid tags 1 to 15, all of which the adapter already handles.
     */
    class ProtoSettings
    (
        @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 0,
            tag = 1
        ) val soundEnabled: Boolean = false,

        @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 1,
            tag = 2
        ) val vibrationEnabled: Boolean = false,

        @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 2,
            tag = 3
        ) val keepScreenAwake: Boolean = false,

        @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            schemaIndex = 3,
            tag = 4
        ) val prepareEnabled: Boolean = false,

        @field:WireField(
            adapter = "app.settings.proto.ProtoPersistentTimerInputState#ADAPTER",
            schemaIndex = 4,
            tag = 5
        ) val timerInputState: ProtoPersistentTimerInputState? = null,
        @field:WireField(
                adapter = "app.settings.proto.ProtoPersistentUiState#ADAPTER",
            schemaIndex = 5,
            tag = 6
        ) val uiState: ProtoPersistentUiState? = null,
        @field:WireField(
            adapter = "app.settings.proto.ProtoPersistentAppState#ADAPTER",
            schemaIndex = 6,
            tag = 9
        ) val appState: ProtoPersistentAppState? = null,

        @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            schemaIndex = 7,
            tag = 7
        ) val prepareDuration: Long? = null,
        @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            schemaIndex = 8,
            tag = 8
        ) val alertTypeId: Int = 0,
        @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            schemaIndex = 9,
            tag = 10
        ) val themeId: Int = 0,

        @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            schemaIndex = 10,
            tag = 11
        ) val audioStreamId: Int = 0,
        @field:WireField(
            adapter = "app.settings.proto.ProtoUserColors#ADAPTER",
            schemaIndex = 11,
            tag = 12
        ) val colors: ProtoUserColors? = null,
        @field:WireField(
            adapter = "app.settings.proto.UserSounds#ADAPTER",
            schemaIndex = 12,
            tag = 13
        ) val sounds: UserSounds? = null,

        ringtones: List<ProtoUserRingtone> = emptyList(),

         val selectedRingtones: ProtoSelectedUserRingtone? = null,

        unknownFields: ByteString = ByteString.EMPTY,

    ) : Message<ProtoSettings, Nothing>(ADAPTER, unknownFields) {

        // Declared as a class property so the annotation sits on the stored copy rather than on
        // the constructor argument. REPEATED means each element is its own tag-14 entry.
        @field:WireField(
            adapter = "app.settings.proto.ProtoUserRingtone#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 13,
            tag = 14
        )
        // Never null and holds no null elements. An empty list means no ringtones and is left out
        // of toString.
        val ringtones: List<ProtoUserRingtone>

        init {
            // Keeps an immutable copy that must not contain null; throws IllegalArgumentException
            // with the message "ringtones.contains(null)" otherwise.
            this.ringtones = immutableCopyOf("ringtones", ringtones)
        }

        // Always throws, so copies must be built with the constructor, for example from a decoded
        // instance's fields.
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build")

        // Compares unknownFields first, then every field. ringtones compare element by element in
        // order, and nested messages use their own equals.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ProtoSettings) return false
            if (unknownFields != other.unknownFields) return false
            if (soundEnabled != other.soundEnabled) return false
            if (vibrationEnabled != other.vibrationEnabled) return false
            if (keepScreenAwake != other.keepScreenAwake) return false
            if (prepareEnabled != other.prepareEnabled) return false
            if (timerInputState != other.timerInputState) return false
            if (uiState != other.uiState) return false
            if (appState != other.appState) return false
            if (prepareDuration != other.prepareDuration) return false
            if (alertTypeId != other.alertTypeId) return false
            if (themeId != other.themeId) return false
            if (audioStreamId != other.audioStreamId) return false
            if (colors != other.colors) return false
            if (sounds != other.sounds) return false
            if (ringtones != other.ringtones) return false
            if (selectedRingtones != other.selectedRingtones) return false
            return true
        }
        // Unlike ProtoSelectedUserRingtone, the multiply by 37 follows each addition, and the last
        // field is added unmultiplied. Booleans contribute 1231 for true and 1237 for false, so
        // with soundEnabled false the second step is (u*37 + 1237)*37 for an unknownFields hash u.
        // A result of 0 is not cached and is recomputed, and overflow wraps as plain Int
        // arithmetic.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = this.unknownFields.hashCode() * 37
                result = (result + soundEnabled.hashCode()) * 37
                result = (result + vibrationEnabled.hashCode()) * 37
                result = (result + keepScreenAwake.hashCode()) * 37
                result = (result + prepareEnabled.hashCode()) * 37
                result = (result + (timerInputState?.hashCode() ?: 0)) * 37
                result = (result + (uiState?.hashCode() ?: 0)) * 37
                result = (result + (appState?.hashCode() ?: 0)) * 37
                result = (result + (prepareDuration?.hashCode() ?: 0)) * 37
                result = (result + alertTypeId.hashCode()) * 37
                result = (result + themeId.hashCode()) * 37
                result = (result + audioStreamId.hashCode()) * 37
                result = (result + (colors?.hashCode() ?: 0)) * 37
                result = (result + (sounds?.hashCode() ?: 0)) * 37
                result = (result + ringtones.hashCode()) * 37
                result = result + (selectedRingtones?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }
        // Booleans and ints are always listed, even at their defaults. Nullable fields appear only
        // when set, and ringtones only when non-empty, so a default instance prints four false
        // flags and three ids of 0.
        override fun toString(): String {
            val parts = ArrayList<String>()
            parts.add("soundEnabled=$soundEnabled")
            parts.add("vibrationEnabled=$vibrationEnabled")
            parts.add("keepScreenAwake=$keepScreenAwake")
            parts.add("prepareEnabled=$prepareEnabled")
            if (timerInputState != null) parts.add("timerInputState=$timerInputState")
            if (uiState != null) parts.add("uiState=$uiState")
            if (appState != null) parts.add("appState=$appState")
            if (prepareDuration != null) parts.add("prepareDuration=$prepareDuration")
            parts.add("alertTypeId=$alertTypeId")
            parts.add("themeId=$themeId")
            parts.add("audioStreamId=$audioStreamId")
            if (colors != null) parts.add("colors=$colors")
            if (sounds != null) parts.add("sounds=$sounds")
            if (ringtones.isNotEmpty()) parts.add("ringtones=$ringtones")
            if (selectedRingtones != null) parts.add("selectedRingtones=$selectedRingtones")
            return parts.joinToString(", ", "ProtoSettings{", "}")
        }
        companion object {
            @JvmField val ADAPTER = ProtoSettingsAdapter(
                FieldEncoding.LENGTH_DELIMITED, // encoding (field wire type)
                ProtoSettings::class, // messageType
                "type.googleapis.com/ProtoSettings", // typeUrl
                Syntax.PROTO_3, // syntax
                null,
                "ProtoSettings.proto"
            )
        }

}
