package com.squareup.picasso;

import android.content.Context;
import android.os.Handler;

/**
 * The app's Picasso dispatcher: runs loads on the executor with the downloader and cache.
 * {@link #h} is its own handler; messages sent there are Picasso's dispatcher messages
 * (12 = resume the requests of a tag).
 */
public class i_2 extends Dispatcher {
    public final Handler h;

    public i_2(Context context, ImageLoadExecutor service, Handler mainThreadHandler, OkHttpImageDownloader downloader, ImageMemoryCache cache, ImageStats stats) {
        super(context, service, mainThreadHandler, downloader, cache, stats);
        this.h = handler;
    }
}
