/*
 * Serializes and parses the app-state message in protobuf wire format under proto3 rules, where a
 * field holding its default value is left out of the output. encodedSize must match both encode
 * overloads byte for byte, because a nested message's length prefix is sized from it before the
 * bytes are written. The forward encoder writes tags in ascending order and then appends the
 * preserved unknown bytes; the reverse encoder produces the same bytes from back to front. decode
 * rebuilds the message one field at a time and keeps tags it does not recognize, so they survive a
 * round trip unless redact drops them. The nested promo state is handed to the adapter held by
 * ProtoPersistentPromoState.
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
 * Takes its wire metadata through the constructor instead of fixing it here; the instance used at
 * run time is built in ProtoPersistentAppState's companion, which supplies length-delimited
 * encoding, proto3 syntax and a null identity.
 */
class PersistentAppStateAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: ProtoPersistentAppState?,
  sourceFile: String?
) : ProtoAdapter<ProtoPersistentAppState>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun encodedSize(value: ProtoPersistentAppState): Int {
    // Starts from the raw unknown bytes because encode writes them back verbatim; each present
    // field then adds its key plus its payload. Example: with only shouldShowOnboarding true, the
    // size is 0 + 1 key byte + 1 value byte = 2.
    var size = value.unknownFields.size
    if (value.shouldShowOnboarding != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.shouldShowOnboarding)
    if (value.userHaveSeenRatingAfterWorkout != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.userHaveSeenRatingAfterWorkout)
    if (value.constructorUsed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.constructorUsed)
    // An INT32 costs one key byte plus its varint, so a count of 5 adds 2 bytes; under the
    // protobuf standard a negative count is sign-extended to a 10-byte varint, so it adds 11.
    if (value.constructedWorkoutsFinished != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.constructedWorkoutsFinished)
    if (value.featuredWorkoutsFinished != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.featuredWorkoutsFinished)
    if (value.thanksDialogShown != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.thanksDialogShown)
    if (value.workoutsTabVisitedAfterConstructorUpdate != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.workoutsTabVisitedAfterConstructorUpdate)
    if (value.constructorVisited != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.constructorVisited)
    // A string costs its key, a length varint and its UTF-8 bytes: a three-character ASCII value
    // adds 1 + 1 + 3 = 5.
    if (value.changelogVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.changelogVersion)
    if (value.changelogVersionFromSettings != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.changelogVersionFromSettings)
    // The nested message adds its key, a length varint and the promo adapter's own encodedSize. A
    // non-null promo state whose fields are all default still costs 2 bytes, so null and empty
    // look different on the wire.
    if (value.promoState != null) size += ProtoPersistentPromoState.ADAPTER.encodedSizeWithTag(13, value.promoState)
    if (value.batteryOptIgnored != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.batteryOptIgnored)
    if (value.batteryOptNotificationShown != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.batteryOptNotificationShown)
    // Tag 16 is the first key that needs two varint bytes (16 shifted left by 3 is 128), so a
    // value of 3 here adds 3 bytes, not 2.
    if (value.freeSharedWorkoutUsages != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.freeSharedWorkoutUsages)
    return size
  }

  override fun encode(writer: ProtoWriter, value: ProtoPersistentAppState) {
    // Each condition must mirror its counterpart in encodedSize; a field written here but not
    // counted there would make an enclosing length prefix wrong.
    if (value.shouldShowOnboarding != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.shouldShowOnboarding)
    if (value.userHaveSeenRatingAfterWorkout != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.userHaveSeenRatingAfterWorkout)
    if (value.constructorUsed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.constructorUsed)
    if (value.constructedWorkoutsFinished != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.constructedWorkoutsFinished)
    if (value.featuredWorkoutsFinished != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.featuredWorkoutsFinished)
    if (value.thanksDialogShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.thanksDialogShown)
    if (value.workoutsTabVisitedAfterConstructorUpdate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.workoutsTabVisitedAfterConstructorUpdate)
    if (value.constructorVisited != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.constructorVisited)
    if (value.changelogVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.changelogVersion)
    if (value.changelogVersionFromSettings != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.changelogVersionFromSettings)
    if (value.promoState != null) ProtoPersistentPromoState.ADAPTER.encodeWithTag(writer, 13, value.promoState)
    if (value.batteryOptIgnored != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.batteryOptIgnored)
    if (value.batteryOptNotificationShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.batteryOptNotificationShown)
    if (value.freeSharedWorkoutUsages != 0) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.freeSharedWorkoutUsages)
    // Unknown bytes always go after the known fields, so decoding and then re-encoding moves any
    // unknown tags behind the known ones, wherever they first appeared.
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer fills its buffer back to front, so fields go in descending tag order.
  override fun encode(writer: ReverseProtoWriter, value: ProtoPersistentAppState) {
    // Because the buffer fills from the back, the unknown bytes written first end up last, which
    // gives the same byte sequence as the forward encoder for the same value.
    writer.writeBytes(value.unknownFields)
    if (value.freeSharedWorkoutUsages != 0) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.freeSharedWorkoutUsages)
    if (value.batteryOptNotificationShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.batteryOptNotificationShown)
    if (value.batteryOptIgnored != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.batteryOptIgnored)
    if (value.promoState != null) ProtoPersistentPromoState.ADAPTER.encodeWithTag(writer, 13, value.promoState)
    if (value.changelogVersionFromSettings != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.changelogVersionFromSettings)
    if (value.changelogVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.changelogVersion)
    if (value.constructorVisited != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.constructorVisited)
    if (value.workoutsTabVisitedAfterConstructorUpdate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.workoutsTabVisitedAfterConstructorUpdate)
    if (value.thanksDialogShown != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.thanksDialogShown)
    if (value.featuredWorkoutsFinished != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.featuredWorkoutsFinished)
    if (value.constructedWorkoutsFinished != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.constructedWorkoutsFinished)
    if (value.constructorUsed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.constructorUsed)
    if (value.userHaveSeenRatingAfterWorkout != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.userHaveSeenRatingAfterWorkout)
    if (value.shouldShowOnboarding != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.shouldShowOnboarding)
  }

  override fun decode(reader: ProtoReader): ProtoPersistentAppState {
    // The token returned here must be passed to endMessageAndGetUnknownFields after the loop; the
    // pair marks the bounds of this message's bytes, including when it is read as a nested field.
    val token = reader.beginMessage()
    // Locals start at the proto3 defaults, so a field missing from the input, which encode leaves
    // out when it holds that default, decodes to the same value.
    var shouldShowOnboarding: Boolean = false
    var userHaveSeenRatingAfterWorkout: Boolean = false
    var constructorUsed: Boolean = false
    var constructedWorkoutsFinished: Int = 0
    var featuredWorkoutsFinished: Int = 0
    var thanksDialogShown: Boolean = false
    var workoutsTabVisitedAfterConstructorUpdate: Boolean = false
    var constructorVisited: Boolean = false
    var changelogVersion: String = ""
    var changelogVersionFromSettings: String = ""
    var promoState: ProtoPersistentPromoState? = null
    var batteryOptIgnored: Boolean = false
    var batteryOptNotificationShown: Boolean = false
    var freeSharedWorkoutUsages: Int = 0
    while (true) {
      val tag = reader.nextTag()
      // nextTag returns -1 once this message's bytes are used up; an empty input leaves every
      // local at its default.
      if (tag == -1) break
      // Tags 1 and 4, and any tag above 16, fall through to the else branch and are kept as
      // unknown bytes.
      when (tag) {
        // A tag that appears twice is simply reassigned, so the last occurrence wins.
        2 -> shouldShowOnboarding = ProtoAdapter.BOOL.decode(reader)
        3 -> userHaveSeenRatingAfterWorkout = ProtoAdapter.BOOL.decode(reader)
        5 -> constructorUsed = ProtoAdapter.BOOL.decode(reader)
        6 -> constructedWorkoutsFinished = ProtoAdapter.INT32.decode(reader)
        7 -> featuredWorkoutsFinished = ProtoAdapter.INT32.decode(reader)
        8 -> thanksDialogShown = ProtoAdapter.BOOL.decode(reader)
        9 -> workoutsTabVisitedAfterConstructorUpdate = ProtoAdapter.BOOL.decode(reader)
        10 -> constructorVisited = ProtoAdapter.BOOL.decode(reader)
        11 -> changelogVersion = ProtoAdapter.STRING.decode(reader)
        12 -> changelogVersionFromSettings = ProtoAdapter.STRING.decode(reader)
        // A repeated tag 13 replaces the earlier promo state as a whole; the fields of the two are
        // not merged.
        13 -> promoState = ProtoPersistentPromoState.ADAPTER.decode(reader)
        14 -> batteryOptIgnored = ProtoAdapter.BOOL.decode(reader)
        15 -> batteryOptNotificationShown = ProtoAdapter.BOOL.decode(reader)
        16 -> freeSharedWorkoutUsages = ProtoAdapter.INT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Returns the bytes of every tag passed to readUnknownField; the result message carries them
    // so that encode can write them back.
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return ProtoPersistentAppState(
      shouldShowOnboarding = shouldShowOnboarding,
      userHaveSeenRatingAfterWorkout = userHaveSeenRatingAfterWorkout,
      constructorUsed = constructorUsed,
      constructedWorkoutsFinished = constructedWorkoutsFinished,
      featuredWorkoutsFinished = featuredWorkoutsFinished,
      thanksDialogShown = thanksDialogShown,
      workoutsTabVisitedAfterConstructorUpdate = workoutsTabVisitedAfterConstructorUpdate,
      constructorVisited = constructorVisited,
      changelogVersion = changelogVersion,
      changelogVersionFromSettings = changelogVersionFromSettings,
      promoState = promoState,
      batteryOptIgnored = batteryOptIgnored,
      batteryOptNotificationShown = batteryOptNotificationShown,
      freeSharedWorkoutUsages = freeSharedWorkoutUsages,
      unknownFields = unknownFields
    )
  }

  /** Only the unknown bytes are dropped. */
  override fun redact(value: ProtoPersistentAppState): ProtoPersistentAppState = ProtoPersistentAppState(
    shouldShowOnboarding = value.shouldShowOnboarding,
    userHaveSeenRatingAfterWorkout = value.userHaveSeenRatingAfterWorkout,
    constructorUsed = value.constructorUsed,
    constructedWorkoutsFinished = value.constructedWorkoutsFinished,
    featuredWorkoutsFinished = value.featuredWorkoutsFinished,
    thanksDialogShown = value.thanksDialogShown,
    workoutsTabVisitedAfterConstructorUpdate = value.workoutsTabVisitedAfterConstructorUpdate,
    constructorVisited = value.constructorVisited,
    changelogVersion = value.changelogVersion,
    changelogVersionFromSettings = value.changelogVersionFromSettings,
    promoState = value.promoState,
    batteryOptIgnored = value.batteryOptIgnored,
    batteryOptNotificationShown = value.batteryOptNotificationShown,
    freeSharedWorkoutUsages = value.freeSharedWorkoutUsages,
    unknownFields = ByteString.EMPTY
  )
}
