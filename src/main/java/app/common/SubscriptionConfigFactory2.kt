/*
 * Assembles configurations for the purchase, rating, subscription and survey screens of a shared
 * user-interaction library. createSubscriptionConfig picks a local SubscriptionType from the kind
 * of PersonalizationData2, either a hard-coded screen or one from personalizedConfigProvider. It
 * then passes that screen to the companion's applyStandard or applyDiscount, which swap in a
 * screen built from the billing client's remote OfferingConfig when one exists, and sets the
 * resulting identifiers on the SubscriptionConfig builder. Dark theme follows a Context's night
 * mode, read at build time, and purchaseConfig and ratingConfig are getters that build a new
 * object on each access.
 */
package app.common

import android.content.Context
import com.zenrolio.interval.timer.R
import app.billing.products.Products2
import app.flags.UserTierProvider
import app.offering.OfferingConfig
import app.offering.getOfferingConfig
import app.prefs.GooglePlayStoreIntent
import app.prefs.PurchaseStatusManager
import app.prefs.StoreIntentBuilder
import app.prefs.StoreIntentBuilder.Companion.buildDefaultIntent
import app.settings.proto.SettingsController
import app.subscription3.Orientation
import app.subscription3.Position
import app.subscription4.DiscountConfigProvider
import app.tier.isPremium
import app.time2.DataHolder
import app.time2.DiscountPersonalization
import app.time2.NoPersonalization
import app.time2.PersonalizationData2
import app.time2.Standard
import app.time2.StandardPersonalization
import app.time2.SubscriptionFactory
import app.time2.WorkoutCategory
import app.util2.isNightMode
import com.zenrolio.foundation.android.userinteraction.TextValue
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.AppImage
import com.zenrolio.foundation.android.userinteraction.subscription.model.DefaultTitleProvider
import com.zenrolio.foundation.android.userinteraction.subscription.model.Dimension
import com.zenrolio.foundation.android.userinteraction.subscription.model.DiscountBlockConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature
import com.zenrolio.foundation.android.userinteraction.subscription.model.Features
import com.zenrolio.foundation.android.userinteraction.subscription.model.FeaturesConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.Products
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotions
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType
import com.zenrolio.foundation.android.userinteraction.subscription.model.TrialProducts
import com.zenrolio.foundation.android.userinteraction.survey.Question
import com.zenrolio.foundation.android.userinteraction.survey.Response
import com.zenrolio.foundation.android.userinteraction.survey.SurveyConfig
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import subscription.offer.AdvancedDiscountBlock
import subscription.offer.SimpleDiscountBlock
import subscription.offer.SubscriptionTypeFactory

/**
 * userTierProvider decides whether the rating flow carries a purchase offer, salesConfigProvider
 * feeds the unpersonalized discount screen, and settingsController supplies the vibration setting
 * for the survey.
 */
class SubscriptionConfigFactory2(
    private val context: Context,
    val userTierProvider: UserTierProvider,
    private val salesConfigProvider: DiscountConfigProvider,
    private val settingsController: SettingsController,
    private val personalizedConfigProvider: SubscriptionConfigFactory,
    val feedbackParamsFactory: FeedbackParamsFactory
) : SubscriptionFactory {

    companion object {
        /**
         * Returns a new static, vertically laid out features block of five cards, each a drawable
         * with title and summary resources; both hard-coded subscription screens use it.
         */
        fun createFeaturesConfig() = FeaturesConfig(
            features = Features.Static(
                listOf(
                    Feature(
                        imageResId = R.drawable.subscription_ic_feature_1,
                        title = TextValue.Res(R.string.subscriptionFeatureManyModifications),
                        summary = TextValue.Res(R.string.subscriptionFeatureManyModificationsDescription)
                    ),
                    Feature(
                        imageResId = R.drawable.subscription_ic_feature_3,
                        title = TextValue.Res(R.string.subscriptionFeatureNoAdvertising),
                        summary = TextValue.Res(R.string.subscriptionFeatureNoAdvertisingDescription)
                    ),
                    Feature(
                        imageResId = R.drawable.subscription_ic_feature_2,
                        title = TextValue.Res(R.string.modeSettings),
                        summary = TextValue.Res(R.string.subscriptionFeatureSettingsDescription)
                    ),
                    Feature(
                        imageResId = R.drawable.subscription_ic_feature_4,
                        title = TextValue.Res(R.string.packCategory),
                        summary = TextValue.Res(R.string.expandedPackCategory)
                    ),
                    Feature(
                        imageResId = R.drawable.subscription_ic_12,
                        title = TextValue.Res(R.string.subscriptionFeatureIntroTitle),
                        summary = TextValue.Res(R.string.subscriptionFeatureIntroDescription)
                    )
                )
            ),
            orientation = Orientation.VERTICAL
        )

        // Rebuilds the screen from the remote offering, if there is one, and returns its identifier
        fun applyDiscount(
            discount: SubscriptionType.Discount,
            offeringConfig: OfferingConfig
        ): Pair<SubscriptionType.Discount, String?> {
            // With no remote discount config, the local screen comes back unchanged with a null
            // identifier, so createSubscriptionConfig sets no discount offering identifier.
            val discountConfig = offeringConfig.discount ?: return discount to null
            val block = discount.discountBlockConfig
            // Copies the local block into the matching offer-module block, field by field. The
            // when is an expression with no else branch, so a new DiscountBlockConfig subtype will
            // not compile until it gets a branch here.
            val discountBlock = when (block) {
                is DiscountBlockConfig.Base -> SimpleDiscountBlock(
                    backgroundImageResId = block.backgroundImageResId
                )

                is DiscountBlockConfig.Advanced -> AdvancedDiscountBlock(
                    campaignImageResId = block.campaignImageResId,
                    campaignImageAlpha = block.campaignImageAlpha,
                    campaignText = block.campaignText,
                    expiryTextColor = block.expiryTextColor,
                    expiryBackgroundColor = block.expiryBackgroundColor
                )
            }
            // The new screen is built from the remote config but keeps the local title, end date,
            // block, features, button text and display flags. User reviews and promotions are not
            // factory parameters, so withUserReviews and copy reattach them before the result is
            // paired with the remote offering identifier.
            return SubscriptionType.Discount.withUserReviews(
                SubscriptionTypeFactory.createDiscountSubscription(
                    config = discountConfig,
                    title = discount.title,
                    endDate = block.endDate,
                    discountBlock = discountBlock,
                    features = discount.featuresConfig.features,
                    subscriptionButtonText = discount.subscriptionButtonText,
                    subscriptionButtonTrialText = discount.subscriptionButtonText,
                    showInfoOldText = discount.isOldInfoText,
                    showPeriodDuration = discount.productsConfig.periodDurationExplicit
                ),
                discount.userReviews,
                discount.showUserReviewsAtTop
            ).copy(promotions = discount.promotions) to discountConfig.offeringIdentifier
        }

        /**
         * Mirrors applyDiscount for the standard screen. A missing remote standard config returns
         * the input and null; otherwise the screen is rebuilt from the remote config with the
         * local title, images, features and flags, and reviews and promotions are reattached.
         */
        fun applyStandard(
            standard: SubscriptionType.Standard,
            offeringConfig: OfferingConfig
        ): Pair<SubscriptionType.Standard, String?> {
            val standardConfig = offeringConfig.standard ?: return standard to null
            return SubscriptionType.Standard.withUserReviews(
                SubscriptionTypeFactory.createStandardSubscription(
                    config = standardConfig,
                    title = standard.title,
                    image = standard.image,
                    backgroundImageResId = standard.subtitleResId,
                    lottieBackgroundImageResId = standard.backgroundImageResId,
                    features = standard.featuresConfig.features,
                    showInfoOldText = standard.isOldInfoText,
                    showPeriodDuration = standard.productsConfig.periodDurationExplicit
                ),
                standard.userReviews,
                standard.showUserReviewsAtTop
            ).copy(promotions = standard.promotions) to standardConfig.offeringIdentifier
        }
    }

    /**
     * Delegates to the purchaseConfig getter, so every call builds a fresh PurchaseConfig.
     */
    override fun createPurchaseConfig(): PurchaseConfig = purchaseConfig

    /**
     * Offers the remove-ads product under the app name, with the dark flag taken from the night
     * mode at the moment of access.
     */
    val purchaseConfig: PurchaseConfig
        get() = PurchaseConfig.Builder(
            product = Products2.removeAdsProduct,
            appName = R.string.appName
        ).apply {
            setDarkTheme(context.isNightMode)
            useDarkTheme()
        }.build()

    /**
     * Rebuilt on each access around the default Play Store intent for this context, in the
     * alternate style and the V3 persistence scope.
     */
    val ratingConfig: RatingConfig
        get() = RatingConfig.RatingConfigBuilder(
            storeIntent = GooglePlayStoreIntent.buildDefaultIntent(context)
        ).apply {
            setDarkTheme(context.isNightMode)
            applyAltStyle()
            setV3PersistenceScope()
            // The cast throws ClassCastException unless the injected feedbackParamsFactory also
            // implements NotificationStatusProvider; its status list becomes the email parameters.
            setEmailParams((feedbackParamsFactory as NotificationStatusProvider).getStatusList())
            // Premium users get the purchase config attached to the rating flow; other users get
            // none.
            if (userTierProvider.isPremium) {
                setPurchaseInput(purchaseConfig)
            }
        }.build()

    /**
     * The context parameter shadows the property. The dark-theme flag at the end reads this
     * parameter, while the cancel-anytime text uses this.context.
     */
    override fun createSubscriptionConfig(
        context: Context,
        placement: String,
        screenType: PersonalizationData2
    ): SubscriptionConfig {
        // Read once from the shared billing client and passed to whichever apply function runs.
        // The identifier that function returns is non-null only when a remote config replaced the
        // local screen.
        val offeringConfig = PurchaseStatusManager.getInstance().client.getOfferingConfig()
        // Standard and NoPersonalization build hard-coded screens, and the two personalization
        // types ask personalizedConfigProvider for a screen matching screenType.data.type. Any
        // other PersonalizationData2 throws NoWhenBranchMatchedException.
        val (subscriptionType, offeringIdentifier) = when (screenType) {
            is Standard -> {
                // The hard-coded standard screen offers the yearly and monthly no-trial products,
                // with the base products as their trial counterparts, and carries a
                // Promotion.Discount.Fixed(30) promotion.
                applyStandard(
                    SubscriptionType.Standard(
                        title = DefaultTitleProvider(R.string.appName),
                        image = AppImage(
                            resId = R.drawable.subscription_standard_background,
                            width = Dimension.WrapContent,
                            height = Dimension.WrapContent
                        ),
                        subtitleResId = null,
                        backgroundImageResId = R.drawable.subscription_standard_logo,
                        productsConfig = ProductsConfig.Standard(
                            Products.Standard.create(
                                first = Products2.proYearlyNoTrial,
                                second = Products2.proMonthlyNoTrial
                            ),
                            Orientation.VERTICAL,
                            TrialProducts.Standard.create(
                                yearly = Products2.proYearlyBase,
                                monthly = Products2.proMonthlyBase
                            ),
                            Position.FIRST,
                            false,
                            true
                        ),
                        promotions = Promotions(Promotion.Discount.Fixed(30)),
                        featuresConfig = createFeaturesConfig(),
                        oldInfoText = false
                    ),
                    offeringConfig
                )
            }

            is NoPersonalization -> {
                // The discount products, advanced block and day count come from the sales config.
                // The day count is the format argument of the cancel-anytime string, which both
                // button texts use.
                val config = salesConfigProvider.getDiscountConfig()
                val cancelText = this.context.getString(R.string.dialogLabelCancelAnytime, config.days)
                applyDiscount(
                    SubscriptionType.Discount(
                        title = DefaultTitleProvider(R.string.appName),
                        discountBlockConfig = config.advanced,
                        productsConfig = config.discount,
                        promotions = Promotions(Promotion.Popular),
                        featuresConfig = createFeaturesConfig(),
                        subscriptionButtonText = cancelText,
                        subscriptionButtonTrialText = cancelText,
                        oldInfoText = false
                    ),
                    offeringConfig
                )
            }

            is StandardPersonalization -> applyStandard(
                personalizedConfigProvider.createStandardSubscription(screenType.data.type),
                offeringConfig
            )

            is DiscountPersonalization -> applyDiscount(
                personalizedConfigProvider.createDiscountSubscription(screenType.data.type),
                offeringConfig
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // setDefaults runs right after construction, so the identifiers and style set below are
        // applied on top of the defaults.
        val builder = SubscriptionConfig.Builder(placement, subscriptionType)
        builder.setDefaults()
        // DataHolder is checked first, so any screen type that holds data reports its eventParam;
        // a plain Standard reports "base" and NoPersonalization reports none. Any other type
        // throws here.
        val offering = when (screenType) {
            is DataHolder -> screenType.data.eventParam
            is Standard -> "base"
            is NoPersonalization -> null
            else -> throw NoWhenBranchMatchedException()
        }
        // The screen's own offering identifier and the remote discount offering identifier from
        // the apply step are separate settings, and each is applied only when non-null.
        if (offering != null) {
            builder.setOfferingIdentifier(offering)
        }
        if (offeringIdentifier != null) {
            builder.setDiscountOfferingIdentifier(offeringIdentifier)
        }
        builder.enableDefaultStyle()
        builder.isDarkTheme = context.isNightMode
        return builder.build()
    }

    /**
     * Builds a one-question survey about how the app is used that allows several answers. Each
     * response key is the key of a WorkoutCategory, and the question text takes the app name as a
     * format argument.
     */
    fun createSurveyConfig(): SurveyConfig {
        // Night mode here is read from the context property, whereas createSubscriptionConfig uses
        // its own parameter.
        val isDarkTheme = context.isNightMode
        // Blocks the calling thread until the settings read finishes. No settings yet counts as
        // vibration off.
        val vibrationEnabled = runBlocking { settingsController.flow.firstOrNull()?.vibrationEnabled } ?: false
        val question = Question.MultiResponse(
            question = context.getString(
                R.string.surveyUsageQuestion,
                context.getString(R.string.appName)
            ),
            responses = listOf(
                Response(
                    key = WorkoutCategory.STRENGTH.key,
                    text = context.getString(R.string.surveyUsageStrength)
                ),
                Response(
                    key = WorkoutCategory.HIIT.key,
                    text = context.getString(R.string.surveyUsageHIIT)
                ),
                Response(
                    key = WorkoutCategory.HOME.key,
                    text = context.getString(R.string.surveyUsageHome)
                ),
                Response(
                    key = WorkoutCategory.RUNNING.key,
                    text = context.getString(R.string.surveyUsageRunning)
                ),
                Response(
                    key = WorkoutCategory.YOGA.key,
                    text = context.getString(R.string.surveyUsageYoga)
                ),
                Response(
                    key = WorkoutCategory.FOCUS.key,
                    text = context.getString(R.string.surveyUsageSleep)
                ),
                Response(
                    key = WorkoutCategory.MEDITATION.key,
                    text = context.getString(R.string.surveyUsageMeditation)
                ),
                Response(
                    key = WorkoutCategory.REHAB.key,
                    text = context.getString(R.string.surveyUsageRehab)
                ),
                Response(
                    key = WorkoutCategory.OTHER.key,
                    text = context.getString(R.string.settingsOther)
                )
            )
        )
        // Vibration follows the user's setting; the survey plays no sound.
        return SurveyConfig(
            surveyName = "Usage",
            darkTheme = isDarkTheme,
            vibrationEnabled = vibrationEnabled,
            soundEnabled = false,
            question = question,
            style = com.zenrolio.foundation.android.userinteraction.R.style.Theme_PhotoLab_Dialog_Survey
        )
    }
}
