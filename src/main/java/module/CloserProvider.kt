package module

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Closes a screen. */
fun interface Closer {
    fun close()
}

/** Provides the closer of a fragment shown by the nav graph: it leaves the fragment's destination. */
object CloserProvider {
    @JvmStatic
    fun provide(fragment: Fragment): Closer = Closer { NavHostFragment.findNavController(fragment).popBackStack() }
}
