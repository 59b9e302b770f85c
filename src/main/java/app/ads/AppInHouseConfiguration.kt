/*
 * Supplies the in-house ad settings and overrides only the subscription banner, giving it a star
 * icon, two resource ids passed as given and the library's pro subscribe text.
 */
package app.ads

import app.inhouse.SubscriptionBannerConfiguration
import app.inhouse.SubscriptionBannerIcon
import com.zenrolio.foundation.advertising.inhouse.DefaultInHouseConfiguration
import com.zenrolio.foundation.advertising.inhouse.R

class AppInHouseConfiguration : DefaultInHouseConfiguration() {
    override fun getSubscriptionBannerConfiguration() = SubscriptionBannerConfiguration(SubscriptionBannerIcon.STAR, 2131231242, 2131100660, R.string.cross_promo_subscribe_banner_text_pro)
}
