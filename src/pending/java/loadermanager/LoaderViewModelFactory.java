/*
 * Returns a new LoaderViewModel for every call, whatever class is requested.
 */
package loadermanager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class LoaderViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public final ViewModel create(Class cls) {
        return new LoaderViewModel();
    }
}
