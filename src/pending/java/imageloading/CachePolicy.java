/*
 * Answers per ImageResult through allows, plus an overall switch through isEnabled.
 */
package imageloading;

import image.fit.ImageResult;

public interface CachePolicy {
    boolean allows(ImageResult imageResult);

    boolean isEnabled();
}
