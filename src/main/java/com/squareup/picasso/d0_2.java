package com.squareup.picasso;

/** Cache-hit and download statistics of the app's Picasso, kept against the given cache. */
public class d0_2 extends Stats {
    public d0_2(p_2 cache) {
        super(cache);
    }
}
