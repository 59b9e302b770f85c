/*
 * Builds the view for a follow-up offer dialog from the dialog config's argument bundle. It reads
 * the offer, product offering, subscription config and show time, inflates the follow-up layout
 * under the offer's theme, and fills the image, title, subtitle, hint and two buttons. Text
 * depends on the offer subtype: a discount offer formats its discount into title and subtitle and
 * strikes through a price in the hint, while an extended trial highlights the pluralized trial
 * length. Each highlight pairs a primary-colour span with a weighted typeface span over one range.
 * The primary button starts the purchase, and a registered status callback closes the dialog once
 * the offered product's details arrive.
 */
package app.followup

import androidx.appcompat.content.res.AppCompatResources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.billing.format.PriceFormatter
import app.bundles.getRequiredLong
import androidx.core.os.BundleCompat
import app.dialog.DialogButtonClickListener
import app.dialog.DialogViewFactory2
import interaction.DialogInterface as AdListenerBridge
import app.interval.util.createDefaultWeightedTypeface
import app.levels.Size2
import app.prefs.PurchaseStatusManager
import app.text.TypefaceSpan
import theme.resolveColor
import app.timer.coroutines.formatPrice as getRecurrenceText
import app.billing.productType
import app.followup.secondaryButtonText
import com.zenrolio.foundation.android.components.ButtonRedist as RedistButton
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig
import com.zenrolio.foundation.android.userinteraction.subscription.R
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionViewModel
import com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import java.text.NumberFormat
import java.util.Locale

/**
 * Factory that produces interaction dialog views.
 */
class FollowupDialogFactory : DialogViewFactory2 {

    override fun createView(
        config: InteractionDialogConfig,
        context: InteractionDialog,
        dialogInterface: AdListenerBridge
    ): View {
        // The offer, product and subscription_config entries are required, and any missing one
        // throws IllegalStateException before any view is built.
        val bundle = config.arguments

        /* Retrieve subscription arguments. */

        val offer = BundleCompat.getParcelable(
            bundle,
            "offer",
            FollowupOffer::class.java
        ) ?: throw IllegalStateException("Bundle does not contain a parcelable value with the key: offer.")
        val product = BundleCompat.getParcelable(
            bundle,
            "product",
            SubscriptionViewModel.ProductOffering::class.java
        ) ?: throw IllegalStateException("Bundle does not contain a parcelable value with the key: product.")
        // The product's price field is used below both as the country code argument to the price
        // formatter and as the text that the hint highlights.
        val countryCode = product.price
        val trialDays = product.trial
        val subscriptionConfig = BundleCompat.getParcelable(
            bundle,
            "subscription_config",
            SubscriptionConfig::class.java
        ) ?: throw IllegalStateException("Bundle does not contain a parcelable value with the key: subscription_config.")
        // The show time is handed on to the primary button's listener, which measures the time
        // from showing to tapping.
        val dialogShowTime = getRequiredLong(
            bundle,
            "subscription_show_time"
        )

        /* Prepare context theme and layout. */

        val themedContext = ContextThemeWrapper(context, offer.theme)
        // The layout is inflated without a parent, so it stays detached until the caller attaches
        // the returned view.
        val layout = LayoutInflater
            .from(themedContext)
            .inflate(R.layout.include_dialog_followup, null)

        /* Setup illustration. */

        val image = layout.findViewById<ImageView>(R.id.image_dialog_top)!!
        // The drawable is resolved through the themed context, so theme attributes inside it
        // follow offer.theme.
        val illustration = AppCompatResources.getDrawable(themedContext, offer.image)
        image.setImageDrawable(illustration)

        /* Setup title. */

        if (offer is FollowupOffer.Discount) {
            // The discount badge is hidden only for discount offers and stays visible for extended
            // trials.
            layout.findViewById<View>(R.id.badge_discount)!!.visibility = View.GONE
        }
        val title = layout.findViewById<TextView>(R.id.text_title)!!
        // Only a discount title gets the discount as a format argument, while an extended-trial
        // title is used unformatted.
        val titleText = when (offer) {
            is FollowupOffer.Discount ->
                themedContext.resources.getString(offer.title, offer.discount)
            is FollowupOffer.ExtendedTrial ->
                themedContext.resources.getString(offer.title)
        }
        title.text = titleText

        /* Setup subtitle. */

        val subtitle = layout.findViewById<TextView>(R.id.text_subtitle)!!

        // Produce subtitle text together with the range of it that is
        // styled below.
        val subtitleStyle = when (offer) {
            is FollowupOffer.Discount -> {
                val subtitleSuffix = themedContext.resources.getString(
                    offer.subtitle, offer.discount
                )
                val style = run {
                    // The discount is formatted with the default locale's NumberFormat so that it
                    // can be found in the subtitle text. The span then runs from that position to
                    // the end of the subtitle.
                    val newPrice = NumberFormat.getInstance().format(offer.discount)
                    val index = subtitleSuffix.indexOf(newPrice)
                    val next = subtitleSuffix.length
                    Triple(subtitleSuffix, index, next)
                }
                style
            }
            is FollowupOffer.ExtendedTrial -> {
                // The plural form is chosen by trialDays, which also fills the number, and the
                // subtitle resource is then formatted with this phrase.
                val trialDaysStr = themedContext.resources.getQuantityString(
                    R.plurals.followup_extended_trial_days, trialDays, trialDays
                )
                val subtitleSuffix = themedContext.resources.getString(
                    offer.subtitle
                ).format(trialDaysStr)
                val style = run {
                    val start = subtitleSuffix.indexOf(trialDaysStr)
                    // The span covers exactly the first occurrence of the trial phrase. For
                    // example, if the subtitle were "Try 7 days free" and the phrase "7 days", the
                    // span would run from 4 to 10.
                    val end = subtitleSuffix.indexOf(trialDaysStr) + trialDaysStr.length
                    Triple(subtitleSuffix, start, end)
                }
                style
            }
        }

        // Apply calculated style to subtitle.
        val (subtitleText, spanStart, spanEnd) = subtitleStyle
        // The colour span and the typeface span share the start and end, so the highlighted part
        // is both coloured and weighted.
        val subtitleFinal = SpannableString(subtitleText)
        val spanColor = resolveColor(themedContext, R.attr.colorPrimary)
        val foregroundSpan = ForegroundColorSpan(spanColor)
        subtitleFinal.setSpan(foregroundSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val spanBold = createDefaultWeightedTypeface(themedContext, Size2.LARGE)
        val styleSpan = TypefaceSpan(spanBold)
        subtitleFinal.setSpan(styleSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        subtitle.text = subtitleFinal

        /* Setup hint. */

        val hint = layout.findViewById<TextView>(R.id.text_hint)!!

        // Produce hint text and style the highlighted part of it.
        val hintText: CharSequence = when (offer) {
            is FollowupOffer.Discount -> {
                // If the formatter returns null, the price falls back to an empty string, and the
                // strikethrough below then covers nothing.
                val hintPrice = PriceFormatter.formatDiscountedPrice(
                    offer.discount, countryCode, product.priceMicros
                ) ?: ""
                // The formatted price and the country code, joined by a space, are passed as the
                // price argument, so both can appear in the returned recurrence text.
                val hintSuffix = getRecurrenceText(
                    themedContext, offer.product.productType, "$hintPrice $countryCode",
                    null, false, product.trial, false
                )
                val spannedHint = SpannableString(hintSuffix)
                // The highlight covers the first occurrence of the country code in the recurrence
                // text.
                val hintStart = hintSuffix.indexOf(countryCode)
                val hintEnd = hintSuffix.indexOf(countryCode) + countryCode.length
                spannedHint.setSpan(
                    ForegroundColorSpan(
                        resolveColor(themedContext, R.attr.colorPrimary)
                    ), hintStart, hintEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val hintBold = createDefaultWeightedTypeface(themedContext, Size2.LARGE)
                spannedHint.setSpan(
                    TypefaceSpan(hintBold),
                    hintStart,
                    hintEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Strike through the price before the discount.
                val priceStart = hintSuffix.indexOf(hintPrice)
                // The strikethrough is added only when the price text occurs in the hint.
                if (priceStart != -1) {
                    spannedHint.setSpan(
                        StrikethroughSpan(),
                        priceStart,
                        priceStart + hintPrice.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannedHint
            }
            is FollowupOffer.ExtendedTrial -> {
                val hintSuffix = getRecurrenceText(
                    themedContext, offer.product.productType, countryCode,
                    null, false, product.trial, false
                )
                // With no trial days, the recurrence text is shown without any spans.
                if (trialDays > 0) {
                    val spannedHint = SpannableString(hintSuffix)
                    // The separator is picked from the language of the first configured locale,
                    // using a full-width comma for zh, an ideographic comma for ja and an Arabic
                    // comma for fa.
                    val language = themedContext.resources.configuration.locales.get(0).language
                    // The highlighted part ends at the first list separator,
                    // which differs for some languages.
                    val separator = when (language.lowercase(Locale.ROOT)) {
                        "zh" -> '\uFF0C'
                        "ja" -> '\u3001'
                        "fa" -> '\u060C'
                        else -> ','
                    }
                    // The highlight runs from the start of the hint up to, but not including, the
                    // first separator. For example, in "3 days free, then …" it covers "3 days
                    // free".
                    val hintEnd = hintSuffix.indexOf(separator)
                    spannedHint.setSpan(
                        ForegroundColorSpan(
                            resolveColor(themedContext, R.attr.colorPrimary)
                        ), 0, hintEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val hintBold = createDefaultWeightedTypeface(themedContext, Size2.LARGE)
                    spannedHint.setSpan(
                        TypefaceSpan(hintBold),
                        0,
                        hintEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannedHint
                } else {
                    hintSuffix
                }
            }
        }

        hint.text = hintText

        /* Setup call to action button. */

        val buttonPrimary = layout.findViewById<RedistButton>(R.id.button_primary)!!
        // Both button labels come from string resources named by the offer.
        buttonPrimary.text = themedContext.resources.getString(offer.primaryButtonText)
        // The listener receives both the bridge and the dialog, along with the show time and
        // config used for analytics.
        buttonPrimary.setOnClickListener(
            UpgradeClickListener(
                dialogInterface, context, offer, dialogShowTime, subscriptionConfig
            )
        )

        /* Setup secondary button. */

        val buttonSecondary = layout.findViewById<RedistButton>(R.id.button_secondary)!!
        buttonSecondary.text = themedContext.resources.getString(offer.secondaryButtonText)
        // The secondary button gets the generic dialog button listener with the same bridge,
        // config and offer.
        buttonSecondary.setOnClickListener(
            DialogButtonClickListener(
                dialogInterface, subscriptionConfig, offer, 1
            )
        )

        /* Close the dialog once the offered product is purchased. */

        val purchaseStatusManager = PurchaseStatusManager.getInstance()
        val callback = FollowupDialogCallback(offer, dialogInterface)
        // The callback is registered against the dialog so that matching SKU details animate the
        // dialog out with a result intent.
        purchaseStatusManager.addStatusUpdater(context, callback)

        return layout
    }

    companion object
}
