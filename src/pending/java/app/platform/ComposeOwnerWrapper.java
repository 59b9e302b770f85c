/*
 * Wraps a Composition for an AndroidComposeView and ties it to a Lifecycle. Content is applied
 * through a listener that runs once the view tree owners are available. Disposal runs on
 * ON_DESTROY or on an explicit dispose call. ON_CREATE applies the stored content field, which
 * starts as a shared default lambda, unless the wrapper is already disposed.
 */
package app.platform;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.runtime.Composition;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposeOwnerWrapper implements Composition, LifecycleEventObserver {
    public final Composition wrapped;
    public Lifecycle lifecycle;
    public Function2 content;
    public boolean isDisposed;
    public final AndroidComposeView view;

    public ComposeOwnerWrapper(@NotNull AndroidComposeView androidComposeView, @NotNull Composition composition) {
        this.view = androidComposeView;
        this.wrapped = composition;
        ComposableSingletons.instance.getClass();
        this.content = ComposableSingletons.lambda;
    }

    @Override
    public final void dispose() {

        // The first dispose clears the view tag, detaches from any recorded lifecycle and marks
        // the wrapper disposed. Later calls skip that step but still call dispose on the wrapped
        // Composition.
        boolean disposed = this.isDisposed;
        if (!disposed) {
            disposed = true;
            this.isDisposed = disposed;
            this.view.getView().setTag(2131362586, (Object) null);
            Lifecycle current = this.lifecycle;
            if (current != null) {
                current.removeObserver((LifecycleEventObserver) this);
            }
        }

        this.wrapped.dispose();
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose();
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE && !this.isDisposed) {
            this.setContent(this.content);
        }
    }

    @Override
    public final void setContent(final Function2 content) {
        // The passed content is not stored; it goes, with this wrapper, into a listener registered
        // through setOnViewTreeOwnersAvailable.
        androidx.compose.ui.platform.m_2 listener = new androidx.compose.ui.platform.m_2(this, content);
        view.setOnViewTreeOwnersAvailable(listener);
    }

}
