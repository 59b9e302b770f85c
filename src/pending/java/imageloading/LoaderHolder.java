/*
 * Keeps one mutable, static ImageLoader reference, which is null until some code assigns it.
 */
package imageloading;

import image.loader.ImageLoader;

public final class LoaderHolder {
    public static ImageLoader imageLoader;
    public static final LoaderHolder INSTANCE = new LoaderHolder();
}
