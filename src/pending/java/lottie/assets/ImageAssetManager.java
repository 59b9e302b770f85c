/*
 * Keeps the state for loading images: the given image map, a folder path that ends in '/', and the
 * application context of the View acting as the callback, or null for any other callback.
 */
package lottie.assets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import e4.c_2;
import e4.p_2;

import java.util.Map;

public class ImageAssetManager {
    public static final Object lock;

    static {
        lock = new Object();
    }

    public final Context context;
    public final Map images;
    public final String imagesFolder;

    public ImageAssetManager(final Drawable.Callback callback, final String folder, final c_2 delegate, final Map<String, p_2> images) {
        // A folder of images becomes images/, while images/ and a null or empty folder are kept as
        // given.
        if (!TextUtils.isEmpty(folder) && folder.charAt(folder.length() - 1) != '/') {
            this.imagesFolder = folder + '/';
        }
        else {
            this.imagesFolder = folder;
        }
        this.images = images;
        Context applicationContext;
        if (!(callback instanceof View)) {
            applicationContext = null;
        }
        else {
            applicationContext = ((View)callback).getContext().getApplicationContext();
        }
        this.context = applicationContext;
    }
}
