/*
 * Immutable Wire proto3 message holding three int sound ids, each 0 by default, plus the bytes of
 * any fields it did not recognise. Equality and hashing cover the ids and those unknown bytes.
 * Encoding and decoding go through the ADAPTER in the companion, and newBuilder always throws.
 */
package app.settings.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Persisted sound ids for work, rest and finish.
 */
class UserSounds(
  val workSoundId: Int = 0,
  val restSoundId: Int = 0,
  val finishSoundId: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserSounds, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing =
    throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  /**
   * Caches the hash after the first computation; 0 means not yet computed, so a hash that really
   * equals 0 is recomputed on every call.
   */
  private var cachedHashCode: Int = 0

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserSounds) return false
    // Unknown bytes count toward equality, so two messages with equal ids differ if only one kept
    // unrecognised fields.
    if (unknownFields != other.unknownFields) return false
    if (workSoundId != other.workSoundId) return false
    if (restSoundId != other.restSoundId) return false
    if (finishSoundId != other.finishSoundId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = cachedHashCode
    if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + workSoundId
        result = result * 37 + restSoundId
        result = result * 37 + finishSoundId.hashCode()
        cachedHashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "workSoundId=$workSoundId"
    result += "restSoundId=$restSoundId"
    result += "finishSoundId=$finishSoundId"
    // The printed name is ProtoUserSounds, matching the type URL in the companion.
    return result.joinToString(prefix = "ProtoUserSounds{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: UserSoundsAdapter = UserSoundsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      UserSounds::class,
      "type.googleapis.com/ProtoUserSounds",
      Syntax.PROTO_3,
      null,
      "ProtoSettings.proto"
    )
  }
}
