package app.navgraph

import com.zenrolio.interval.timer.R

/** Names the navigation graph that MainActivity inflates into its nav host (res/xml: aapt v1 has no navigation type). */
class NavGraphProvider {
    val navGraphId: Int = R.xml.main_nav_graph
}
