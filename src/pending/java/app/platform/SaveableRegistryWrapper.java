/*
 * Predicate that passes every call unchanged to a delegate Predicate and also holds an onDispose
 * Function0. None of the four forwarding methods calls onDispose, so that callback runs only if
 * other code invokes the field.
 */
package app.platform;

import app.screens.EmojiTextWatcher;
import app.screens.Predicate;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SaveableRegistryWrapper implements Predicate {
    public final Predicate delegate;
    public final Function0 onDispose;

    public SaveableRegistryWrapper(@NotNull Predicate delegate, @NotNull Function0<Unit> function0) {
        this.delegate = delegate;
        this.onDispose = function0;
    }

    @Override // app.screens.Predicate
    public final boolean canBeSaved(Object obj) {
        return this.delegate.canBeSaved(obj);
    }

    @Override // app.screens.Predicate
    public final Map performSave() {
        return this.delegate.performSave();
    }

    @Override // app.screens.Predicate
    public final Object consumeRestored(String id) {
        return this.delegate.consumeRestored(id);
    }

    @Override // app.screens.Predicate
    public final EmojiTextWatcher registerProvider(String id, Function0 function0) {
        // The registration result, including the returned EmojiTextWatcher, comes straight from
        // the delegate.
        return this.delegate.registerProvider(id, function0);
    }
}
