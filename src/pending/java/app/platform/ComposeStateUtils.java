/*
 * Saved-state helpers. One ties disposal of a node to its Lifecycle reaching DESTROYED. The other
 * decides whether a value can be saved by checking it against a fixed list of platform types, and
 * it unwraps snapshot states whose policy is one of the three standard policies.
 */
package app.platform;

import android.os.Binder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;

import app.dispose.DisposeHandle;

import app.lifecycle.DisposeCallback;

import app.runtime.ComposeNodeOps;
import app.runtime.EmptyMarker;
import app.runtime.ValueType;

import app.snapshot.ReadableState;

import app.core.FunctionType;

import java.io.Serializable;

public abstract class ComposeStateUtils {
    /**
     * Types are matched with isInstance, so subclasses and implementing classes count as well.
     */
    public static final Class<?>[] saveableTypes = new Class[]{Serializable.class, Parcelable.class, String.class, SparseArray.class, Binder.class, Size.class, SizeF.class};

    public static final DisposeHandle disposeWhenDestroyed(ClickableNode view, Lifecycle lifecycle) {
        Lifecycle.State currentState = lifecycle.getCurrentState();
        // DESTROYED is the lowest Lifecycle.State, so compareTo <= 0 holds only in DESTROYED; in
        // any other state the observer is registered and a handle is returned.
        boolean destroyed = currentState.compareTo(Lifecycle.State.DESTROYED) <= 0;
        if (!destroyed) {

            DisposeCallback observer = new DisposeCallback(view, 3);
            lifecycle.addObserver(observer);

            return new DisposeHandle(2, lifecycle, observer);
        }
        String str = "Cannot configure " + view + " to disposeComposition at Lifecycle ON_DESTROY: " + lifecycle + "is already destroyed";

        String msg = str.toString();
        throw new IllegalStateException(msg);
    }

    public static final boolean isSaveableValue(Object obj) {
        if (obj instanceof ReadableState) {

            ValueType valueType = ((ReadableState) obj).getPolicy();
            ComposeNodeOps.structuralEqualityPolicy();
            // A state passes this check only with the structural, referential or never-equal
            // policy; any other policy makes it unsaveable before its value is read.
            if (valueType != EmptyMarker.structural) {
                valueType = ((ReadableState) obj).getPolicy();
                ComposeNodeOps.referentialEqualityPolicy();
                if (valueType != EmptyMarker.referential) {
                    valueType = ((ReadableState) obj).getPolicy();
                    ComposeNodeOps.neverEqualPolicy();
                    boolean otherPolicy = valueType != EmptyMarker.neverEqual ? true : false;
                    if (otherPolicy) {
                        return false;
                    }
                }
            }
            // A null value counts as saveable. Any other value is checked recursively, so a state
            // that holds another state is unwrapped one level at a time.
            Object value = ((ReadableState) obj).getValue();
            if (value != null) {
                return isSaveableValue(value);
            }
            return true;
        }

        // A lambda is refused here even when it is Serializable, although Serializable appears in
        // the list below.
        if (obj instanceof FunctionType && obj instanceof Serializable) {
            return false;
        }
        Class[] validTypes = saveableTypes;

        int i = 0;
        int count = saveableTypes.length;
        while (i < count) {
            Class cls = validTypes[i];
            i++;
            boolean isAssignFrom = cls.isInstance(obj);
            if (isAssignFrom) {
                return true;
            }
        }
        return false;
    }
}
