package app.navgraph

import com.zenrolio.interval.timer.R

/** Names the navigation graph that MainActivity inflates into its nav host. */
class NavGraphProvider {
    val navGraphId: Int = R.navigation.main_nav_graph
}
