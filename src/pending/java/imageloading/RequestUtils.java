/*
 * Helpers for an ImageRequest: a default RequestOptions, a mode-based isHardwareAllowed check, and
 * placeholder resolution from a drawable, a resource id or a fallback.
 */
package imageloading;

import android.graphics.drawable.Drawable;

import app.image.request.ImageRequest;
import app.image.request.RequestOptions;
import app.pool.CollectionUtils;
import app.ui.util2.HashUtils;

import image.fit.ImageSourceMarker;

import kotlin.NoWhenBranchMatchedException;

public abstract class RequestUtils {
    public static final RequestOptions DEFAULT_OPTIONS = new RequestOptions(null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, 32767, null);

    public static final boolean isHardwareAllowed(ImageRequest imageRequest) {
        // Ordinal 0 gives false and 1 gives true; ordinal 2 gives true only when
        // definedOptions.source is null and the source is an ImageSourceMarker; any other ordinal
        // throws.
        int ordinal = imageRequest.mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                if (imageRequest.definedOptions.source != null || !(imageRequest.source instanceof ImageSourceMarker)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static final Drawable resolvePlaceholder(ImageRequest imageRequest, Drawable drawable, Integer num, Drawable drawable2) {
        if (drawable != null) {
            return drawable;
        }
        // Precedence is an explicit drawable, then the resource id, then drawable2; an id of 0
        // returns null even when drawable2 is set.
        if (num == null) {
            return drawable2;
        }
        int iIntValue = num.intValue();
        if (iIntValue == 0) {
            return null;
        }
        Drawable drawableA = CollectionUtils.getDrawable(imageRequest.context, iIntValue);
        if (drawableA != null) {
            return drawableA;
        }
        // A non-zero id that getDrawable can't load is an error rather than a fall back to
        // drawable2.
        throw new IllegalStateException(HashUtils.concat(iIntValue, "Invalid resource ID: ").toString());
    }
}
