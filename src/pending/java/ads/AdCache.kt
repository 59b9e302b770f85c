/*
 * Base for cached ads that carry an expiry in seconds; the default works out to 50 minutes.
 */
package ads

import app.activity.BaseAd

abstract class AdCache(adUnitId: String, val expireSeconds: Int) : BaseAd(adUnitId) {
    companion object {
        const val DEFAULT_EXPIRE_SECONDS = 50 * 60
    }
}
