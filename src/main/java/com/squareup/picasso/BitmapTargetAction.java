/*
 * Delivers a finished image load to a BitmapTarget: a bitmap goes to onLoaded and a failure goes
 * to onLoadFailed. Neither is called once the target has been collected.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;

/** A queued load into an {@link BitmapTarget} target (kept weakly, as Picasso keeps its targets). */
public class BitmapTargetAction extends Action<BitmapTarget> {

    public BitmapTargetAction(AppPicasso picasso, BitmapTarget target, Request request, int errorResId, String key, Object tag) {
        // Both policy flags are 0, so no cache is skipped. No error drawable is given, only a
        // resource id.
        super(picasso, target, request, 0, 0, errorResId, null, key, tag, false);
    }

    @Override
    void complete(Bitmap result, Picasso.LoadedFrom from) {
        if (result == null) {
            throw new AssertionError(String.format("Attempted to complete action with no result!\n%s", this));
        }
        // Null once the weakly held target is gone; the result is then dropped.
        BitmapTarget target = getTarget();
        if (target != null) {
            target.onLoaded(result);
            // This is checked after the callback returns, since only the target could have
            // recycled the bitmap it was handed.
            if (result.isRecycled()) {
                throw new IllegalStateException("Target callback must not recycle bitmap!");
            }
        }
    }

    @Override
    void error(Exception e) {
        BitmapTarget target = getTarget();
        if (target != null) {
            target.onLoadFailed();
        }
    }
}
