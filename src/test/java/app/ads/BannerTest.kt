package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.AppDriver
import app.AppDriver.settle
import app.AppDriver.texts
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.TimerApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = TimerApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BannerTest {
    private fun dump(v: View, d: String = ""): String = d + v.javaClass.name + " vis=" + v.visibility + "\n" +
        (if (v is ViewGroup) (0 until v.childCount).joinToString("") { dump(v.getChildAt(it), "$d  ") } else "")

    @Test
    fun freeTierShowsTheInHouseBanner() {
        AppDriver.launchMain().use { scenario ->
            scenario.onActivity { activity ->
                settle()
                val c = activity.findViewById<FrameLayout>(R.id.adsViewContainer)
                println("BANNER:\n" + dump(c!!))
                println("TEXTS: " + texts())
                c.getChildAt(0).let { println("IN-HOUSE: " + it) }
                println("EVENTS: " + com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).loggedEvents)
                val lc = app.ads2.BannerAdsActivity::class.java.getDeclaredField("loadController").apply { isAccessible = true }.get(activity) as app.consent.ConsentManager
                println("CONSENT requested=" + lc.consentRequested)
                val bv = c.getChildAt(0) as app.ads3.BannerAdView
                println("NETWORK bannerAd=" + bv.bannerAd)
            }
        }
    }
}
