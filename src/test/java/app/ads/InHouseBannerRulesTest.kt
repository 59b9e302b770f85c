/*
 * Checks the order in which CrossPromoBannerShowLogic hands out in-house banners once
 * InHouseAdProvider excludes every cross-promo app except MIRROR. The logic is built after those
 * exclusions, and each call to selectBannerToShow moves on its own rotation. MIRROR is excluded
 * afterwards on the same logic instance, so the exclusion has to take effect on picks made after
 * construction.
 */
package app.ads

import android.app.Activity
import com.zenrolio.foundation.advertising.inhouse.BannerToShow
import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp
import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerShowLogic
import com.zenrolio.foundation.advertising.inhouse.InHouseAdProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The in-house banner's pick: subscribe, remove ads and cross-promo in turn; excluded apps are never promoted. */
@RunWith(RobolectricTestRunner::class)
class InHouseBannerRulesTest {

    @Test
    fun picksTheBannersInTurnAndSkipsExcludedApps() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // This leaves MIRROR as the only cross-promo candidate. excludeApp takes varargs, so the
        // filtered entries are turned into an array and spread.
        InHouseAdProvider.excludeApp(*(CrossPromoBannerApp.entries - CrossPromoBannerApp.MIRROR).toTypedArray())
        val logic = CrossPromoBannerShowLogic(activity, app.ads.AppInHouseConfiguration())
        // Six calls cover two full rounds of the three-step rotation, so the expected list is the
        // three-step pattern repeated twice.
        val picks = List(6) { logic.selectBannerToShow() }
        assertEquals(
            listOf(BannerToShow.Subscribe, BannerToShow.Purchase, BannerToShow.Promote(CrossPromoBannerApp.MIRROR)).let { it + it },
            picks,
        )
        InHouseAdProvider.excludeApp(CrossPromoBannerApp.MIRROR)
        // With nothing left to promote, the cross-promo turn passes on to the next banner.
        val next = List(3) { logic.selectBannerToShow() }
        // After six picks the rotation is back at its start, so the third of these picks falls on
        // the cross-promo turn and comes out as Subscribe.
        assertEquals(listOf(BannerToShow.Subscribe, BannerToShow.Purchase, BannerToShow.Subscribe), next)
        assertFalse(next.any { it is BannerToShow.Promote })
    }
}
