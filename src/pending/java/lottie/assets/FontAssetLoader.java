/*
 * Prepares font and image lookup for a drawable: an empty j_2, two empty maps, a default .ttf font
 * extension, and the AssetManager of the View acting as the callback.
 */
package lottie.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import l4.j_2;

import r4.e_2;

import e4.b_2;

public class FontAssetLoader {
    public final j_2 fontCache = new j_2();
    public final HashMap fontMap = new HashMap<>();
    public final HashMap imageMap = new HashMap<>();

    public final AssetManager assets;

    public String fontExtension = ".ttf";

    public FontAssetLoader(Drawable.Callback callback, b_2 assetDelegate) {
        // Any callback that is not a View sends a message to e_2.a and leaves assets null.
        if (!(callback instanceof View)) {
            e_2.a("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        assets = ((View) callback).getContext().getAssets();
    }
}
