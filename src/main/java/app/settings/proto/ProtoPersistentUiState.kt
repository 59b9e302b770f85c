/*
 * Holds small UI flags and the last saved preset's id and name as an immutable Wire message. The
 * companion ADAPTER does all serialization and is passed to the Message superclass. equals,
 * hashCode and toString cover the four fields plus unknownFields. The hash is cached in the
 * superclass once it is computed as non-zero.
 */
package app.settings.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The defaults of false, 0 and the empty string are exactly the values the adapter leaves out of
 * the encoded bytes. A default instance therefore encodes to only its unknown fields.
 */
class ProtoPersistentUiState(
    val presetsTabBadgeVisible: Boolean = false,
    val timerAppBarHintVisible: Boolean = false,
    val lastSavedPresetId: Long = 0,
    val lastSavedPresetName: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProtoPersistentUiState, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw UnsupportedOperationException("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProtoPersistentUiState) return false
        if (unknownFields != other.unknownFields) return false
        if (presetsTabBadgeVisible != other.presetsTabBadgeVisible) return false
        if (timerAppBarHintVisible != other.timerAppBarHintVisible) return false
        if (lastSavedPresetId != other.lastSavedPresetId) return false
        if (lastSavedPresetName != other.lastSavedPresetName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Each step multiplies by 37 before adding the next field, so swapping the values of the
        // two booleans changes the hash.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + presetsTabBadgeVisible.hashCode()
            result = result * 37 + timerAppBarHintVisible.hashCode()
            result = result * 37 + lastSavedPresetId.hashCode()
            result = result * 37 + lastSavedPresetName.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "presetsTabBadgeVisible=$presetsTabBadgeVisible"
        result += "timerAppBarHintVisible=$timerAppBarHintVisible"
        result += "lastSavedPresetId=$lastSavedPresetId"
        // The preset name is user text, so it goes through Wire's sanitize to keep it from
        // blurring the comma-separated layout.
        result += "lastSavedPresetName=${sanitize(lastSavedPresetName)}"
        return result.joinToString(prefix = "ProtoPersistentUiState{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoPersistentUiStateAdapter = ProtoPersistentUiStateAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ProtoPersistentUiState::class,
            "type.googleapis.com/ProtoPersistentUiState",
            Syntax.PROTO_3,
            null,
            "ProtoSettings.proto"
        )
    }
}
