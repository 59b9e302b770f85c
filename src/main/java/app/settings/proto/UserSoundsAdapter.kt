/*
 * Writes and reads UserSounds in the protobuf wire format for Wire, with the three ids as int32
 * fields 1, 2 and 3. A field equal to 0 is never written, as proto3 omits defaults, and decoding
 * leaves an absent field at 0. Unrecognised fields found by decode are kept as bytes and written
 * back by both encoders, so they survive a round trip.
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

class UserSoundsAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: UserSounds?,
  sourceFile: String?
) : ProtoAdapter<UserSounds>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun encode(writer: ProtoWriter, value: UserSounds) {
    val workSoundId = value.workSoundId
    if (workSoundId != 0) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, workSoundId)
    }
    val restSoundId = value.restSoundId
    if (restSoundId != 0) {
        ProtoAdapter.INT32.encodeWithTag(writer, 2, restSoundId)
    }
    val finishSoundId = value.finishSoundId
    if (finishSoundId != 0) {
        ProtoAdapter.INT32.encodeWithTag(writer, 3, finishSoundId)
    }
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end, so the steps run in the opposite order,
   * unknown bytes first and tag 1 last, to give the same byte layout as the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, value: UserSounds) {
    writer.writeBytes(value.unknownFields)
    val finishSoundId = value.finishSoundId
    if (finishSoundId != 0) {
        ProtoAdapter.INT32.encodeWithTag(writer, 3, finishSoundId)
    }
    val restSoundId = value.restSoundId
    if (restSoundId != 0) {
        ProtoAdapter.INT32.encodeWithTag(writer, 2, restSoundId)
    }
    val workSoundId = value.workSoundId
    if (workSoundId != 0) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, workSoundId)
    }
  }

  /**
   * Must agree exactly with encode, so it applies the same zero checks; an all-zero message with
   * no unknown fields has size 0. Example: workSoundId 5 alone takes 2 bytes, one for the tag and
   * one for the varint.
   */
  override fun encodedSize(value: UserSounds): Int {
    var result = value.unknownFields.size
    val workSoundId = value.workSoundId
    if (workSoundId != 0) {
        result += ProtoAdapter.INT32.encodedSizeWithTag(1, workSoundId)
    }
    val restSoundId = value.restSoundId
    if (restSoundId != 0) {
        result += ProtoAdapter.INT32.encodedSizeWithTag(2, restSoundId)
    }
    val finishSoundId = value.finishSoundId
    if (finishSoundId != 0) {
        result += ProtoAdapter.INT32.encodedSizeWithTag(3, finishSoundId)
    }
    return result
  }

  override fun decode(reader: ProtoReader): UserSounds {
    var workSoundId = 0
    var restSoundId = 0
    var finishSoundId = 0
    val token = reader.beginMessage()

    // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier value,
    // so the last one wins.
    var unknownField: Int = reader.nextTag()
    while (unknownField != -1) {
        when (unknownField) {
            1 -> workSoundId = ProtoAdapter.INT32.decode(reader)
            2 -> restSoundId = ProtoAdapter.INT32.decode(reader)
            3 -> finishSoundId = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(unknownField)
        }
        unknownField = reader.nextTag()
    }

    // endMessageAndGetUnknownFields must run after the loop, closing the scope that beginMessage
    // opened with this token.
    return UserSounds(
        workSoundId = workSoundId,
        restSoundId = restSoundId,
        finishSoundId = finishSoundId,
        unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }


  /** Only the unknown bytes are dropped. */
  override fun redact(value: UserSounds): UserSounds = UserSounds(
    workSoundId = value.workSoundId,
    restSoundId = value.restSoundId,
    finishSoundId = value.finishSoundId,
    unknownFields = ByteString.EMPTY
  )
}
