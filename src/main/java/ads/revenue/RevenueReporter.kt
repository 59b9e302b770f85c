/*
 * Turns an AdsRevenueData into an AppsFlyer ad revenue record and logs it through the AppsFlyer
 * SDK singleton. The ad unit, the ad type key and any placement travel as extra parameters.
 */
package ads.revenue

import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork


object RevenueReporter {

    val listeners = ArrayList<RevenueListener>()

    @JvmStatic
    fun reportRevenue(revenueData: AdsRevenueData) {
        // The revenue is logged to AppsFlyer once per event
        run {
            // A null monetizationNetwork falls back to the mediation network's own name. The when
            // has to cover every AdNetwork value. Micros are divided by 1e6, so 1,500,000 becomes
            // 1.5.
            val appsFlyerAdRevenueData = AFAdRevenueData(
                revenueData.monetizationNetwork ?: revenueData.mediationNetwork.networkName,
                when (revenueData.mediationNetwork) {
                    AdNetwork.ADMOB -> MediationNetwork.GOOGLE_ADMOB
                    AdNetwork.MAX -> MediationNetwork.APPLOVIN_MAX
                },
                revenueData.currencyCode,
                revenueData.valueMicros / 1e6
            )
            val map = mutableMapOf<String, Any>()
            map["ad_unit"] = revenueData.adUnitId
            map["ad_type"] = revenueData.adType.key

            // The placement key is added only when it is present, so the map never holds a null
            // value.
            revenueData.placement?.let {
                map["placement"] = it
            }

            AppsFlyerLib.getInstance()
                .logAdRevenue(appsFlyerAdRevenueData, map)
        }
    }
}
