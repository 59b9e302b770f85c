/*
 * Title and summary text that FeatureAdapter shows in one row.
 */
package purchase

data class PurchaseFeature(
    val title: String,
    val summary: String
)
