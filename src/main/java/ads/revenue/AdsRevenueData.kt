/*
 * Holds one ad revenue event; valueMicros is in millionths of currencyCode, and placement is
 * optional.
 */
package ads.revenue

data class AdsRevenueData(
    val valueMicros: Long,
    val currencyCode: String,
    val mediationNetwork: AdNetwork,
    val monetizationNetwork: String?,
    val adUnitId: String,
    val adType: AdType,
    val placement: String? = null
)
