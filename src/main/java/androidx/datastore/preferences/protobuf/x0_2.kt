package androidx.datastore.preferences.protobuf

/**
 * The app's feature switches (an R8 grab-bag kept under this name). Debug runs of MainActivity may
 * turn them from launch extras once per process; otherwise every feature is on, nothing is shown
 * on start and PRO is not forced.
 */
@Suppress("ClassName")
object x0_2 {
    /** The launch extras have been applied in this process. */
    @JvmField var b: Boolean = false
    /** Rating screen allowed ("disableRating"). */
    @JvmField var c: Boolean = true
    /** Ads allowed ("disableAds"). */
    @JvmField var d: Boolean = true
    /** Subscription screens allowed ("disableSubscription"). */
    @JvmField var e_4: Boolean = true
    /** Promo dialogs allowed ("disableDialogs"). */
    @JvmField var f: Boolean = true
    /** Consent form allowed ("disableConsent"). */
    @JvmField var g: Boolean = true
    /** Debug menu shown on start ("displayDebugOnStart"). */
    @JvmField var h: Boolean = false
    /** PRO forced on ("enablePRO", debug only). */
    @JvmField var i: Boolean = false
    /** Onboarding allowed ("disableOnboarding"). */
    @JvmField var j_3: Boolean = true
    /** Usage survey allowed ("disableSurvey"). */
    @JvmField var k: Boolean = true
}
