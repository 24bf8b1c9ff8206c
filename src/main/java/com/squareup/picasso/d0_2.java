package com.squareup.picasso;

/** Cache-hit and download statistics of the app's Picasso, kept against the given cache. */
public class d0_2 extends Stats {
    public d0_2(ImageMemoryCache cache) {
        super(cache);
    }
}
