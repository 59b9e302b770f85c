package navigation

import androidx.navigation.NavController
import app.navigation.InAppListener

/** The featured exercise screen's navigator: its router leaves the screen through the fragment's nav controller. */
class FragmentNavigator(navController: NavController) : InAppListener {
    val router = Router(navController)

    class Router(private val navController: NavController) {
        fun goBack() {
            navController.navigateUp()
        }
    }
}
