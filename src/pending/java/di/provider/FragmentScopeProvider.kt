package di.provider

import androidx.fragment.app.Fragment

class FragmentScopeProvider(
    private val fragmentProvider: jc.a_2<Fragment>
) : ic.c_2<O2.i_2> {

    /**
     * Reads the fragment from its provider on every call; the scope is never cached.
     */
    override fun get(): O2.i_2 {
        return provideFragmentScope(fragmentProvider.get())
    }

    companion object {

        fun provideFragmentScope(fragment: Fragment): O2.i_2 {
            return mc.c_2.A(fragment)
        }
    }
}
