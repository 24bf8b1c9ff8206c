package com.squareup.picasso;

/** Cache-hit and download statistics of the app's Picasso, kept against the given cache. */
public class ImageStats extends Stats {
    public ImageStats(ImageMemoryCache cache) {
        super(cache);
    }
}
