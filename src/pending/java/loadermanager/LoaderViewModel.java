/*
 * View model holding int-keyed loader entries, created through the shared FACTORY; onCleared
 * empties the array when the store discards it.
 */
package loadermanager;

import androidx.lifecycle.ViewModel;

import collection.SparseObjectArray;

public class LoaderViewModel extends ViewModel {

    public static final LoaderViewModelFactory FACTORY = new LoaderViewModelFactory();
    public final SparseObjectArray loaders = new SparseObjectArray();

    @Override
    public final void onCleared() {
        super.onCleared();
        SparseObjectArray loaders = this.loaders;
        // Any stored entry is rejected with a ClassCastException.
        if (loaders.size() > 0) {
            loaders.valueAt(0).getClass();
            throw new ClassCastException();
        }
        int size = loaders.size;
        Object[] values = loaders.values;
        // Nulling each slot up to size drops the stored references before size and garbage are
        // reset to an empty state.
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        loaders.size = 0;
        loaders.garbage = false;
    }
}
