/*
 * Declares a single operation, load, which takes an image-load continuation and returns an object.
 */
package image.fit;

import imageloader.ImageLoadContinuation;

public interface Loader {
    Object load(ImageLoadContinuation imageLoadContinuation);
}
