/*
 * Collects image-loader settings, either copied from an existing WorkSource or left unset from a
 * bare Context, and build turns them into a new WorkSource. Any component still null at build time
 * is replaced by a default: lazies wrapping DefaultFactory or FocusStateListener, the shared
 * DEFAULT_POLICY, or a new Interceptors.
 */
package imageloader;

import android.content.Context;

import app.image.request.RequestOptions;
import imageloading.ImageOptions;
import imageloading.RequestUtils;
import lazy.Lazy;
import lazy.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class ImageLoaderBuilder {

    public final Context context;
    public final RequestOptions requestFactory;
    public final Lazy memoryCache;
    public Lazy diskCache;
    public final Lazy fetcherFactory;
    public final ImageDefaults policy;
    public Interceptors interceptors;
    public final ImageOptions options;

    public ImageLoaderBuilder(@NotNull WorkSource workSource) {
        // Both constructors keep only the application context, so a passed Activity is not
        // retained by this field.
        context = workSource.context.getApplicationContext();
        requestFactory = workSource.requestFactory;
        memoryCache = workSource.memoryCache;
        diskCache = workSource.diskCache;
        fetcherFactory = workSource.fetcherFactory;
        policy = workSource.policy;
        interceptors = workSource.interceptors;
        options = workSource.options;
    }

    public ImageLoaderBuilder(@NotNull Context context) {
        this.context = context.getApplicationContext();
        requestFactory = RequestUtils.DEFAULT_OPTIONS;
        memoryCache = null;
        diskCache = null;
        fetcherFactory = null;
        policy = null;
        interceptors = null;
        options = new ImageOptions(false, false, false, 0, null, 31, null);
    }

    public final WorkSource build() {
        Lazy memoryCache = this.memoryCache;
        if (memoryCache == null) {
            // Defaults are held in locals and the builder's fields stay null, so each build call
            // creates fresh DefaultFactory-backed lazies and a fresh Interceptors.
            memoryCache = LazyKt.lazy(new DefaultFactory(this, 0));
        }
        Lazy diskCache = this.diskCache;
        if (diskCache == null) {
            diskCache = LazyKt.lazy(new DefaultFactory(this, 1));
        }
        Lazy fetcherFactory = this.fetcherFactory;
        if (fetcherFactory == null) {
            fetcherFactory = LazyKt.lazy(FocusStateListener.INSTANCE);
        }
        ImageDefaults imageDefaults = policy;
        if (imageDefaults == null) {
            // The policy default is one static instance shared by every loader built without a
            // policy.
            imageDefaults = ImageDefaults.DEFAULT_POLICY;
        }
        Interceptors interceptors1 = interceptors;
        if (interceptors1 == null) {
            interceptors1 = new Interceptors();
        }
        return new WorkSource(context, requestFactory, memoryCache, diskCache, fetcherFactory, imageDefaults, interceptors1, options, null);
    }
}
