/*
 * Converts the promo state message to and from protobuf wire bytes under proto3 rules, where
 * fields holding their defaults are not written. encodedSize has to count exactly what the two
 * encode overloads emit. The forward writer goes in ascending tag order and appends the unknown
 * bytes, and the reverse writer produces the same bytes from back to front. decode starts from
 * defaults, overwrites them from matching tags, and keeps every other tag as unknown bytes for
 * re-encoding.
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

/**
 * Wire metadata arrives through the constructor and is passed unchanged to ProtoAdapter.
 */
class PromoStateAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: ProtoPersistentPromoState?,
  sourceFile: String?
) : ProtoAdapter<ProtoPersistentPromoState>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun encodedSize(value: ProtoPersistentPromoState): Int {
    // Unknown bytes count in full because encode writes them back verbatim. Example: with
    // lastShownSession 1 and shareWorkoutPromoShown true and nothing else, the size is 2 + 2 = 4
    // bytes.
    var size = value.unknownFields.size
    if (value.lastShownSession != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.lastShownSession)
    // INT64 is a plain varint: a value of 2^40 has 41 bits, which needs 6 varint bytes at 7 bits
    // each, so 7 with its key; a negative value takes 10 bytes plus the key.
    if (value.lastShownTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.lastShownTime)
    if (value.allPromosShownAtLeastOnce != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.allPromosShownAtLeastOnce)
    if (value.constructorPromoShown != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.constructorPromoShown)
    if (value.customColorsPromoShown != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.customColorsPromoShown)
    if (value.customSoundsPromoShown != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.customSoundsPromoShown)
    if (value.subscriptionPromoShown != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.subscriptionPromoShown)
    if (value.ignoreBatteryOptPromoShown != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.ignoreBatteryOptPromoShown)
    if (value.shareWorkoutPromoShown != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.shareWorkoutPromoShown)
    // Length-prefixed; the length varint grows to 2 bytes once the string exceeds 127 UTF-8 bytes.
    if (value.shownPromoIds != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.shownPromoIds)
    return size
  }

  override fun encode(writer: ProtoWriter, value: ProtoPersistentPromoState) {
    // These conditions match encodedSize one for one; changing a default check in only one place
    // makes the computed size disagree with the bytes written.
    if (value.lastShownSession != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.lastShownSession)
    if (value.lastShownTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.lastShownTime)
    if (value.allPromosShownAtLeastOnce != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allPromosShownAtLeastOnce)
    if (value.constructorPromoShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.constructorPromoShown)
    if (value.customColorsPromoShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.customColorsPromoShown)
    if (value.customSoundsPromoShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.customSoundsPromoShown)
    if (value.subscriptionPromoShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.subscriptionPromoShown)
    if (value.ignoreBatteryOptPromoShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.ignoreBatteryOptPromoShown)
    if (value.shareWorkoutPromoShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.shareWorkoutPromoShown)
    if (value.shownPromoIds != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.shownPromoIds)
    // Appended after the known fields, so unknown tags are written again at the end, whatever
    // their original position.
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer fills its buffer back to front, so fields go in descending tag order.
  override fun encode(writer: ReverseProtoWriter, value: ProtoPersistentPromoState) {
    // Written first into the back-to-front buffer, so it lands last, matching the forward output.
    writer.writeBytes(value.unknownFields)
    if (value.shownPromoIds != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.shownPromoIds)
    if (value.shareWorkoutPromoShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.shareWorkoutPromoShown)
    if (value.ignoreBatteryOptPromoShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.ignoreBatteryOptPromoShown)
    if (value.subscriptionPromoShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.subscriptionPromoShown)
    if (value.customSoundsPromoShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.customSoundsPromoShown)
    if (value.customColorsPromoShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.customColorsPromoShown)
    if (value.constructorPromoShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.constructorPromoShown)
    if (value.allPromosShownAtLeastOnce != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allPromosShownAtLeastOnce)
    if (value.lastShownTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.lastShownTime)
    if (value.lastShownSession != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.lastShownSession)
  }

  override fun decode(reader: ProtoReader): ProtoPersistentPromoState {
    // beginMessage and endMessageAndGetUnknownFields must surround the loop with the same token,
    // so reading stops at the end of this message when it is nested.
    val token = reader.beginMessage()
    // These start values equal the defaults that encode skips, so after a round trip an omitted
    // field cannot be told apart from a field that held its default.
    var lastShownSession: Int = 0
    var lastShownTime: Long = 0L
    var allPromosShownAtLeastOnce: Boolean = false
    var constructorPromoShown: Boolean = false
    var customColorsPromoShown: Boolean = false
    var customSoundsPromoShown: Boolean = false
    var subscriptionPromoShown: Boolean = false
    var ignoreBatteryOptPromoShown: Boolean = false
    var shareWorkoutPromoShown: Boolean = false
    var shownPromoIds: String = ""
    while (true) {
      val tag = reader.nextTag()
      // -1 marks the end of this message; an empty input yields all defaults and no unknown
      // fields.
      if (tag == -1) break
      // Any tag outside 1 to 10 is kept through readUnknownField; a known tag that appears twice
      // keeps its last value.
      when (tag) {
        1 -> lastShownSession = ProtoAdapter.INT32.decode(reader)
        2 -> lastShownTime = ProtoAdapter.INT64.decode(reader)
        3 -> allPromosShownAtLeastOnce = ProtoAdapter.BOOL.decode(reader)
        4 -> constructorPromoShown = ProtoAdapter.BOOL.decode(reader)
        5 -> customColorsPromoShown = ProtoAdapter.BOOL.decode(reader)
        6 -> customSoundsPromoShown = ProtoAdapter.BOOL.decode(reader)
        7 -> subscriptionPromoShown = ProtoAdapter.BOOL.decode(reader)
        8 -> ignoreBatteryOptPromoShown = ProtoAdapter.BOOL.decode(reader)
        9 -> shareWorkoutPromoShown = ProtoAdapter.BOOL.decode(reader)
        10 -> shownPromoIds = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Returns the raw bytes of the skipped tags, which are stored on the result for re-encoding.
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return ProtoPersistentPromoState(
      lastShownSession = lastShownSession,
      lastShownTime = lastShownTime,
      allPromosShownAtLeastOnce = allPromosShownAtLeastOnce,
      constructorPromoShown = constructorPromoShown,
      customColorsPromoShown = customColorsPromoShown,
      customSoundsPromoShown = customSoundsPromoShown,
      subscriptionPromoShown = subscriptionPromoShown,
      ignoreBatteryOptPromoShown = ignoreBatteryOptPromoShown,
      shareWorkoutPromoShown = shareWorkoutPromoShown,
      shownPromoIds = shownPromoIds,
      unknownFields = unknownFields
    )
  }

  /** Only the unknown bytes are dropped. */
  override fun redact(value: ProtoPersistentPromoState): ProtoPersistentPromoState = ProtoPersistentPromoState(
    lastShownSession = value.lastShownSession,
    lastShownTime = value.lastShownTime,
    allPromosShownAtLeastOnce = value.allPromosShownAtLeastOnce,
    constructorPromoShown = value.constructorPromoShown,
    customColorsPromoShown = value.customColorsPromoShown,
    customSoundsPromoShown = value.customSoundsPromoShown,
    subscriptionPromoShown = value.subscriptionPromoShown,
    ignoreBatteryOptPromoShown = value.ignoreBatteryOptPromoShown,
    shareWorkoutPromoShown = value.shareWorkoutPromoShown,
    shownPromoIds = value.shownPromoIds,
    unknownFields = ByteString.EMPTY
  )
}
