package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A non-view target of an image load: {@link #c()} before the load starts, {@link #b(Bitmap)} with
 * the loaded bitmap, {@link #a()} when it fails. Picasso's {@link Target} calls end up here.
 */
public interface f0_2 extends Target {
    void a();

    void b(Bitmap bitmap);

    void c();

    @Override
    default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        b(bitmap);
    }

    @Override
    default void onBitmapFailed(Exception e, Drawable errorDrawable) {
        a();
    }

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
        c();
    }
}
