package com.squareup.picasso;

import android.graphics.Bitmap;

/** A queued load into an {@link f0_2} target (kept weakly, as Picasso keeps its targets). */
public class g0_2 extends Action<f0_2> {

    public g0_2(w_2 picasso, f0_2 target, Request request, int errorResId, String key, Object tag) {
        super(picasso, target, request, 0, 0, errorResId, null, key, tag, false);
    }

    @Override
    void complete(Bitmap result, Picasso.LoadedFrom from) {
        if (result == null) {
            throw new AssertionError(String.format("Attempted to complete action with no result!\n%s", this));
        }
        f0_2 target = getTarget();
        if (target != null) {
            target.b(result);
            if (result.isRecycled()) {
                throw new IllegalStateException("Target callback must not recycle bitmap!");
            }
        }
    }

    @Override
    void error(Exception e) {
        f0_2 target = getTarget();
        if (target != null) {
            target.a();
        }
    }
}
