/*
 * Adapts Picasso's LruCache to the Cache interface. Each method passes straight to one LruCache
 * built from the context.
 */
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;

/** The app's memory cache of decoded images: Picasso's {@link LruCache} sized for the device. */
public class ImageMemoryCache implements Cache {
    private final LruCache cache;

    public ImageMemoryCache(Context context) {
        // Picasso's LruCache sizes itself from the device's memory class.
        this.cache = new LruCache(context);
    }

    @Override public Bitmap get(String key) { return cache.get(key); }
    @Override public void set(String key, Bitmap bitmap) { cache.set(key, bitmap); }
    @Override public int size() { return cache.size(); }
    @Override public int maxSize() { return cache.maxSize(); }
    @Override public void clear() { cache.clear(); }
    /**
     * Removes the entries cached under the given URI key.
     */
    @Override public void clearKeyUri(String keyPrefix) { cache.clearKeyUri(keyPrefix); }
}
