/*
 * Creates a Binder for each Host and ImageResult pair; FACTORY supplies StateBinder instances.
 */
package app.lifecycle2;

import app.image.request.ImageResult;

public interface BinderProvider {
    StateBinder.BinderFactory FACTORY = new StateBinder.BinderFactory();

    Binder create(Host host, ImageResult state);
}
