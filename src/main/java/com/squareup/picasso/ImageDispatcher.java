package com.squareup.picasso;

import android.content.Context;
import android.os.Handler;

/**
 * The app's Picasso dispatcher: runs loads on the executor with the downloader and cache.
 * {@link #dispatcherHandler} is its own handler; messages sent there are Picasso's dispatcher messages
 * (12 = resume the requests of a tag).
 */
public class ImageDispatcher extends Dispatcher {
    public final Handler dispatcherHandler;

    public ImageDispatcher(Context context, ImageLoadExecutor service, Handler mainThreadHandler, OkHttpImageDownloader downloader, ImageMemoryCache cache, ImageStats stats) {
        super(context, service, mainThreadHandler, downloader, cache, stats);
        this.dispatcherHandler = handler;
    }
}
