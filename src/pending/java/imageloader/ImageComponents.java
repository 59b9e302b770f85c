/*
 * RequestComponents subtype exposing one shared DefaultSettings instance as its default.
 */
package imageloader;

import app.image.request.RequestComponents;

public interface ImageComponents extends RequestComponents {

    DefaultSettings DEFAULT_COMPONENTS = new DefaultSettings();
}
