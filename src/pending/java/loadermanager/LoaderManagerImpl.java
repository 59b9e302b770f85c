/*
 * Binds a lifecycle owner to a LoaderViewModel kept in a ViewModelStore, where loader entries live
 * in a sparse array keyed by int. clearLoaders and dump read that array, and toString describes
 * the manager and its owner by class name and identity hash.
 */
package loadermanager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.io.PrintWriter;

import collection.SparseObjectArray;

public final class LoaderManagerImpl extends LoaderManagers {

    public final Object owner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
        owner = lifecycleOwner;
        // ViewModelProvider returns the LoaderViewModel already in this store if one exists and
        // only otherwise calls FACTORY, so managers sharing a store share one array.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, LoaderViewModel.FACTORY);
        viewModel = (LoaderViewModel) provider.get(LoaderViewModel.class);
    }

    public final void clearLoaders() {
        SparseObjectArray loaders = viewModel.loaders;
        // Any stored entry is rejected with a ClassCastException.
        if (loaders.size() > 0) {
            loaders.valueAt(0).getClass();
            throw new ClassCastException();
        }
    }

    public final void dump(String prefix, PrintWriter printWriter) {
        SparseObjectArray loaders = viewModel.loaders;
        // An empty array prints nothing, not even the header.
        if (loaders.size() > 0) {
            printWriter.print(prefix);
            printWriter.println("Loaders:");
            if (loaders.size() > 0) {
                if (loaders.valueAt(0) != null) {
                    throw new ClassCastException();
                }
                printWriter.print(prefix);
                printWriter.print("  #");
                printWriter.print(loaders.keyAt(0));
                printWriter.print(": ");
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        Object obj = owner;
        if (obj == null) {
            sb.append("null");
        } else {
            String simpleName = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the text after the last '.' (char
            // 46) of the full name is used; e.g. com.example.Main$1 gives Main$1.
            if (simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                int lastDot = simpleName.lastIndexOf(46);
                if (lastDot > 0) {
                    simpleName = simpleName.substring(lastDot + 1);
                }
            }
            sb.append(simpleName);
            sb.append('{');
            sb.append(Integer.toHexString(System.identityHashCode(obj)));
        }
        // Result shape: LoaderManager{hex in Name{hex}}, or LoaderManager{hex in null}} when there
        // is no owner.
        sb.append("}}");
        return sb.toString();
    }
}
