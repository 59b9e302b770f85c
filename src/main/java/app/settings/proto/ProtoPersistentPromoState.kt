/*
 * Holds the persisted promo bookkeeping as an immutable Wire protobuf message. Each instance is
 * built once through its constructor and is never changed afterwards, since newBuilder always
 * throws. Bytes are written and parsed by the companion ADAPTER, which is handed to the Message
 * superclass. equals, hashCode and toString each cover every declared field plus unknownFields, so
 * two states read from the same bytes compare equal. The hash is computed lazily and cached in the
 * superclass's hashCode slot.
 */
package app.settings.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The defaults of 0, false and the empty string are the proto3 defaults, so a fresh instance
 * stands for a store with nothing written yet. unknownFields keeps the bytes of tags this class
 * does not declare, so they survive a read-then-write.
 */
class ProtoPersistentPromoState(
    val lastShownSession: Int = 0,
    val lastShownTime: Long = 0,
    val allPromosShownAtLeastOnce: Boolean = false,
    val constructorPromoShown: Boolean = false,
    val customColorsPromoShown: Boolean = false,
    val customSoundsPromoShown: Boolean = false,
    val subscriptionPromoShown: Boolean = false,
    val ignoreBatteryOptPromoShown: Boolean = false,
    val shareWorkoutPromoShown: Boolean = false,
    val shownPromoIds: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProtoPersistentPromoState, Nothing>(ADAPTER, unknownFields) {

    /**
     * To change a value, construct a new instance with the wanted arguments; calling this method
     * always throws UnsupportedOperationException.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProtoPersistentPromoState) return false
        // unknownFields is compared first, so two states with equal declared fields still differ
        // if one of them carries extra undeclared tags.
        if (unknownFields != other.unknownFields) return false
        if (lastShownSession != other.lastShownSession) return false
        if (lastShownTime != other.lastShownTime) return false
        if (allPromosShownAtLeastOnce != other.allPromosShownAtLeastOnce) return false
        if (constructorPromoShown != other.constructorPromoShown) return false
        if (customColorsPromoShown != other.customColorsPromoShown) return false
        if (customSoundsPromoShown != other.customSoundsPromoShown) return false
        if (subscriptionPromoShown != other.subscriptionPromoShown) return false
        if (ignoreBatteryOptPromoShown != other.ignoreBatteryOptPromoShown) return false
        if (shareWorkoutPromoShown != other.shareWorkoutPromoShown) return false
        if (shownPromoIds != other.shownPromoIds) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means "not yet computed". If the combined hash happens to be 0, it
        // is recomputed on every call, which gives the same result because every field is
        // immutable.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + lastShownSession.hashCode()
            result = result * 37 + lastShownTime.hashCode()
            result = result * 37 + allPromosShownAtLeastOnce.hashCode()
            result = result * 37 + constructorPromoShown.hashCode()
            result = result * 37 + customColorsPromoShown.hashCode()
            result = result * 37 + customSoundsPromoShown.hashCode()
            result = result * 37 + subscriptionPromoShown.hashCode()
            result = result * 37 + ignoreBatteryOptPromoShown.hashCode()
            result = result * 37 + shareWorkoutPromoShown.hashCode()
            result = result * 37 + shownPromoIds.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "promoLastShownSession=$lastShownSession"
        result += "promoLastShownTime=$lastShownTime"
        result += "allPromosShownAtLeastOnce=$allPromosShownAtLeastOnce"
        result += "constructorPromoShown=$constructorPromoShown"
        result += "customColorsPromoShown=$customColorsPromoShown"
        result += "customSoundsPromoShown=$customSoundsPromoShown"
        result += "subscriptionPromoShown=$subscriptionPromoShown"
        result += "ignoreBatteryOptPromoShown=$ignoreBatteryOptPromoShown"
        result += "shareWorkoutPromoShown=$shareWorkoutPromoShown"
        // shownPromoIds is free text, so it goes through Wire's sanitize to keep characters inside
        // it from blurring the comma-separated layout.
        result += "shownPromoIds=${sanitize(shownPromoIds)}"
        return result.joinToString(prefix = "ProtoPersistentPromoState{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: PromoStateAdapter = PromoStateAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ProtoPersistentPromoState::class,
            "type.googleapis.com/ProtoPersistentPromoState",
            Syntax.PROTO_3,
            null,
            "ProtoSettings.proto"
        )
    }
}
