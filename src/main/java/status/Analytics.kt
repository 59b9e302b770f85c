package status

/** The "user_status" analytics value of a purchase status code (PurchaseClient.getPurchaseStatus). */
object Analytics {
    @JvmStatic
    fun describeStatus(status: Int): String = when (status) {
        1 -> "not_purchased"
        2 -> "unlimited_purchased"
        3 -> "gems_purchased"
        4 -> "unlimited_and_gems_purchased"
        else -> "non_predefined"
    }
}
