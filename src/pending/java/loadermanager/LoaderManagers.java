/*
 * Creates a LoaderManagerImpl from an owner that must also be a ViewModelStoreOwner; any other
 * owner throws ClassCastException.
 */
package loadermanager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class LoaderManagers {
    public static LoaderManagerImpl create(LifecycleOwner lifecycleOwner) {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lifecycleOwner;
        return new LoaderManagerImpl(lifecycleOwner, storeOwner.getViewModelStore());
    }
}
