package com.squareup.picasso;

/** Request keys of the memory cache (Picasso's key format). */
public final class CacheKeys {
    /** The builder keys are made in on the main thread; empty it after each key. */
    public static final StringBuilder mainThreadKeyBuilder = Utils.MAIN_THREAD_KEY_BUILDER;

    private CacheKeys() {
    }

    /** The cache key of the request, built in the given builder. */
    public static String createKey(Request request, StringBuilder builder) {
        return Utils.createKey(request, builder);
    }
}
