/*
 * A CachePolicy that returns the constructor's fixed flag both for every ImageResult and from
 * isEnabled.
 */
package imageloading;

import image.fit.ImageResult;

public final class ConstantPolicy implements CachePolicy {
    public final boolean enabled;

    public ConstantPolicy(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean allows(ImageResult imageResult) {
        return this.enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
