package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

/**
 * The app's own Picasso instance, built from its dispatcher {@link #d}, memory cache and stats.
 * Requests start with {@link #e(String)} (a URL) or {@link #d(int)} (a drawable resource).
 */
public class w_2 extends Picasso {
    /** The main-thread handler results are delivered on. */
    public static final Handler m = HANDLER;

    public final ImageDispatcher d;

    public w_2(Context context, ImageDispatcher dispatcher, ImageMemoryCache cache, e_2 requestTransformer, ImageStats stats, Bitmap.Config defaultBitmapConfig) {
        super(context, dispatcher, cache, null, requestTransformer, null, stats, defaultBitmapConfig, false, false);
        this.d = dispatcher;
    }

    /** A request for the image at the URL (none when null). */
    public ImageRequestBuilder e(String path) {
        return new ImageRequestBuilder(this, path == null ? null : Uri.parse(path), 0);
    }

    /** A request for a drawable resource (none when 0). */
    public ImageRequestBuilder d(int resourceId) {
        return new ImageRequestBuilder(this, null, resourceId);
    }

    /** Cancels the load queued for the target, if any. */
    public void a(BitmapTarget target) {
        cancelRequest(target);
    }

    /** The bitmap cached in memory under the request key, or null. */
    public Bitmap f(String key) {
        return quickMemoryCacheCheck(key);
    }

    /** Queues the load, replacing one queued earlier for the same target. */
    public void c(BitmapTargetAction action) {
        enqueueAndSubmit(action);
    }

    /** Rewrites each request before it is run. */
    public interface e_2 extends RequestTransformer {
        /** Leaves requests as they are. */
        e_2 a = request -> request;
    }

    /** Where a loaded bitmap came from. */
    public static final class c_2 {
        public static final LoadedFrom MEMORY = LoadedFrom.MEMORY;

        private c_2() {
        }
    }
}
