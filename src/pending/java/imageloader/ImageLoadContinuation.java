/*
 * Suspension state for WorkSource.load: its fields keep the target, loader, request, component and
 * bitmap between suspension points, and invokeSuspend stores the resumed value then calls load
 * again with itself.
 */
package imageloader;

import android.graphics.Bitmap;

import app.image.request.ImageRequest;
import app.image.request.RequestParams;

import coroutines.internal.SuspendLambda;

public final class ImageLoadContinuation extends SuspendLambda {

    public final WorkSource loader;
    public Object result;
    public int labelBits;
    public ImageRequest target;
    public WorkSource imageLoader;
    public RequestParams request;
    public ImageComponents component;
    public Bitmap bitmap;

    public ImageLoadContinuation(WorkSource workSource, SuspendLambda continuation) {
        super(continuation);
        loader = workSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set while lower bits are kept; e.g. 2 becomes 0x80000002.
        labelBits |= Integer.MIN_VALUE;
        return WorkSource.load(loader, null, 0, this);
    }
}
