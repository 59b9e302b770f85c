/*
 * Forwards every consent result and its flag unchanged to the owning activity's handleReason.
 */
package app.ads2

import app.consent.ConsentCallback
import app.consent.FlowResult

class AdsReasonListener(val owner: BannerAdsActivity) : ConsentCallback {
    override fun onConsentResult(reason: FlowResult, isLoadConsent: Boolean) =
        owner.handleReason(reason, isLoadConsent)
}
