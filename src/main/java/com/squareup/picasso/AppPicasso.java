package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

/**
 * The app's own Picasso instance, built from its dispatcher {@link #imageDispatcher}, memory cache and stats.
 * Requests start with {@link #requestUrl(String)} (a URL) or {@link #requestResource(int)} (a drawable resource).
 */
public class AppPicasso extends Picasso {
    /** The main-thread handler results are delivered on. */
    public static final Handler mainThreadHandler = HANDLER;

    public final ImageDispatcher imageDispatcher;

    public AppPicasso(Context context, ImageDispatcher dispatcher, ImageMemoryCache cache, RequestRewriter requestTransformer, ImageStats stats, Bitmap.Config defaultBitmapConfig) {
        super(context, dispatcher, cache, null, requestTransformer, null, stats, defaultBitmapConfig, false, false);
        this.imageDispatcher = dispatcher;
    }

    /** A request for the image at the URL (none when null). */
    public ImageRequestBuilder requestUrl(String path) {
        return new ImageRequestBuilder(this, path == null ? null : Uri.parse(path), 0);
    }

    /** A request for a drawable resource (none when 0). */
    public ImageRequestBuilder requestResource(int resourceId) {
        return new ImageRequestBuilder(this, null, resourceId);
    }

    /** Cancels the load queued for the target, if any. */
    public void cancelTarget(BitmapTarget target) {
        cancelRequest(target);
    }

    /** The bitmap cached in memory under the request key, or null. */
    public Bitmap getCachedBitmap(String key) {
        return quickMemoryCacheCheck(key);
    }

    /** Queues the load, replacing one queued earlier for the same target. */
    public void enqueue(BitmapTargetAction action) {
        enqueueAndSubmit(action);
    }

    /** Rewrites each request before it is run. */
    public interface RequestRewriter extends RequestTransformer {
        /** Leaves requests as they are. */
        RequestRewriter UNCHANGED = request -> request;
    }

    /** Where a loaded bitmap came from. */
    public static final class BitmapSource {
        public static final LoadedFrom MEMORY = LoadedFrom.MEMORY;

        private BitmapSource() {
        }
    }
}
