/*
 * Binds one ImageResult to one Host. BinderFactory builds a StateBinder for each pair, and update
 * branches on whether the stored result is a success or an error. Both fields are final, so a
 * binder keeps the result it was created with.
 */
package app.lifecycle2;

import app.image.request.ErrorResult;
import app.image.request.ImageResult;
import app.image.request.SuccessResult;

import org.jetbrains.annotations.NotNull;

public final class StateBinder implements Binder {
    public final Host host;
    public final ImageResult state;

    /**
     * The factory holds no state. Every BinderFactory equals every other, and all share the
     * class's hash code, so any instance can replace another, including as a map key.
     */
    public static final class BinderFactory implements BinderProvider {
        @Override // app.lifecycle2.BinderProvider
        public final Binder create(Host host, ImageResult state) {
            return new StateBinder(host, state);
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof BinderFactory;
        }

        @Override
        public final int hashCode() {
            return BinderFactory.class.hashCode();
        }
    }

    public StateBinder(@NotNull Host host, @NotNull ImageResult state) {
        this.host = host;
        this.state = state;
    }

    @Override // app.lifecycle2.Binder
    public final void update() {
        ImageResult imageResult = this.state;
        if (!(imageResult instanceof SuccessResult)) {
            if (imageResult instanceof ErrorResult) {
                // The host needs no update for an error result.
            }
            return;
        }
        // The host needs no update for a success result.
    }
}
