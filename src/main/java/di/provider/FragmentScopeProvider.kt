/*
 * Supplies a NavController to the Dagger graph: get takes a Fragment from the injected provider,
 * and the companion helper resolves that fragment's navigation controller through NavHostFragment.
 */
package di.provider

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

class FragmentScopeProvider(
    private val fragmentProvider: javax.inject.Provider<Fragment>
) : dagger.internal.Factory<NavController> {

    override fun get(): NavController {
        return provideFragmentScope(fragmentProvider.get())
    }

    companion object {

        fun provideFragmentScope(fragment: Fragment): NavController {
            return NavHostFragment.findNavController(fragment)
        }
    }
}
