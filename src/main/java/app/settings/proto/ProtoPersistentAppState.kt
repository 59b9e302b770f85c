/*
 * Holds the persisted app state as an immutable proto3 message whose properties default to false,
 * 0, an empty string or null, and keeps any unparsed bytes in unknownFields. All serialization
 * goes through the ADAPTER in the companion, which the Message base class receives at
 * construction. equals and a cached hashCode cover every property plus the unknown bytes, and
 * toString prints them.
 */
package app.settings.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Property defaults match the values that the adapter's decode assigns to absent tags.
 */
class ProtoPersistentAppState(
  val shouldShowOnboarding: Boolean = false,
  val userHaveSeenRatingAfterWorkout: Boolean = false,
  val constructorUsed: Boolean = false,
  val constructedWorkoutsFinished: Int = 0,
  val featuredWorkoutsFinished: Int = 0,
  val thanksDialogShown: Boolean = false,
  val workoutsTabVisitedAfterConstructorUpdate: Boolean = false,
  val constructorVisited: Boolean = false,
  val changelogVersion: String = "",
  val changelogVersionFromSettings: String = "",
  val promoState: ProtoPersistentPromoState? = null,
  val batteryOptIgnored: Boolean = false,
  val batteryOptNotificationShown: Boolean = false,
  val freeSharedWorkoutUsages: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProtoPersistentAppState, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so code that needs a modified copy must call the constructor with named
   * arguments.
   */
  override fun newBuilder(): Nothing =
    throw AssertionError("Builders are deprecated and only available in a javaInterop build")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoPersistentAppState) return false
    // Unknown bytes take part in equality, so two values with the same properties but different
    // unparsed tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (shouldShowOnboarding != other.shouldShowOnboarding) return false
    if (userHaveSeenRatingAfterWorkout != other.userHaveSeenRatingAfterWorkout) return false
    if (constructorUsed != other.constructorUsed) return false
    if (constructedWorkoutsFinished != other.constructedWorkoutsFinished) return false
    if (featuredWorkoutsFinished != other.featuredWorkoutsFinished) return false
    if (thanksDialogShown != other.thanksDialogShown) return false
    if (workoutsTabVisitedAfterConstructorUpdate != other.workoutsTabVisitedAfterConstructorUpdate) return false
    if (constructorVisited != other.constructorVisited) return false
    if (changelogVersion != other.changelogVersion) return false
    if (changelogVersionFromSettings != other.changelogVersionFromSettings) return false
    // Nested promo states are compared through their own equals; null equals only null.
    if (promoState != other.promoState) return false
    if (batteryOptIgnored != other.batteryOptIgnored) return false
    if (batteryOptNotificationShown != other.batteryOptNotificationShown) return false
    if (freeSharedWorkoutUsages != other.freeSharedWorkoutUsages) return false
    return true
  }

  // The hash is cached in the message; 0 means not computed yet.
  override fun hashCode(): Int {
    // super.hashCode is the cache field in the Message base; a result of 0 cannot be told apart
    // from "not computed yet", so such a value is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      // Each step multiplies by 37 before adding, so position matters: swapping the values of two
      // boolean properties changes the hash.
      result = unknownFields.hashCode()
      result = result * 37 + shouldShowOnboarding.hashCode()
      result = result * 37 + userHaveSeenRatingAfterWorkout.hashCode()
      result = result * 37 + constructorUsed.hashCode()
      result = result * 37 + constructedWorkoutsFinished.hashCode()
      result = result * 37 + featuredWorkoutsFinished.hashCode()
      result = result * 37 + thanksDialogShown.hashCode()
      result = result * 37 + workoutsTabVisitedAfterConstructorUpdate.hashCode()
      result = result * 37 + constructorVisited.hashCode()
      result = result * 37 + changelogVersion.hashCode()
      result = result * 37 + changelogVersionFromSettings.hashCode()
      // A null promo state contributes 0.
      result = result * 37 + (promoState?.hashCode() ?: 0)
      result = result * 37 + batteryOptIgnored.hashCode()
      result = result * 37 + batteryOptNotificationShown.hashCode()
      result = result * 37 + freeSharedWorkoutUsages.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """shouldShowOnboarding=$shouldShowOnboarding"""
    result += """userHaveSeenRatingAfterWorkout=$userHaveSeenRatingAfterWorkout"""
    result += """constructorUsed=$constructorUsed"""
    result += """constructedWorkoutsFinished=$constructedWorkoutsFinished"""
    result += """featuredWorkoutsFinished=$featuredWorkoutsFinished"""
    result += """thanksDialogShown=$thanksDialogShown"""
    result += """workoutsTabVisitedAfterConstructorUpdate=$workoutsTabVisitedAfterConstructorUpdate"""
    result += """constructorVisited=$constructorVisited"""
    // String properties pass through sanitize before printing, while booleans and ints are printed
    // as they are.
    result += """changelogVersion=${sanitize(changelogVersion)}"""
    result += """changelogVersionFromSettings=${sanitize(changelogVersionFromSettings)}"""
    // A null promo state is left out of the output instead of being printed as null.
    if (promoState != null) result += """promoState=$promoState"""
    result += """batteryOptIgnored=$batteryOptIgnored"""
    result += """batteryOptNotificationShown=$batteryOptNotificationShown"""
    result += """freeSharedWorkoutUsages=$freeSharedWorkoutUsages"""
    return result.joinToString(prefix = "ProtoPersistentAppState{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * JvmField exposes ADAPTER to Java callers as a static field. The arguments set the
     * length-delimited wire type, the type URL, proto3 syntax, no identity value and the schema
     * file name.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ProtoPersistentAppState> = PersistentAppStateAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ProtoPersistentAppState::class,
      "type.googleapis.com/ProtoPersistentAppState",
      Syntax.PROTO_3,
      null,
      "ProtoSettings.proto"
    )
  }
}
