/*
 * Abstract holder of a single shared Actions instance, which is created when the class is
 * initialized.
 */
package app.di;

public abstract class FragmentFactories {
    public static final Actions Companion = new Actions(null);
}
