package ads.revenue

/** Registered in RevenueReporter.listeners: each one has the revenue logged once to attribution. */
fun interface RevenueListener {
    fun onRevenue(revenueData: AdsRevenueData)
}
