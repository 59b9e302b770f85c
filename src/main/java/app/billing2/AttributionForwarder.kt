/*
 * Copies the media source, campaign and ad group from an attribution map into RevenueCat
 * subscriber attributes, skipping a null map and any key that is absent or null.
 */
package app.billing2

import analytics.ConversionStatus
import com.revenuecat.purchases.Purchases

class AttributionForwarder {
    fun setAttributionData(status: ConversionStatus, attributionData: MutableMap<String, Any>?) {
        attributionData?.let { data ->
            val properties = mutableMapOf<String, String>()
            data["media_source"]?.toString()?.let { properties["\$mediaSource"] = it }
            data["campaign"]?.toString()?.let { properties["\$campaign"] = it }
            data["adgroup"]?.toString()?.let { properties["\$adGroup"] = it }
            // When none of the three keys has a value, RevenueCat is not called at all.
            if (properties.isNotEmpty()) {
                Purchases.sharedInstance.setAttributes(properties)
            }
        }
    }
}
