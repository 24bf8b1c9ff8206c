package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A non-view target of an image load: {@link #onPrepare()} before the load starts, {@link #onLoaded(Bitmap)} with
 * the loaded bitmap, {@link #onLoadFailed()} when it fails. Picasso's {@link Target} calls end up here.
 */
public interface BitmapTarget extends Target {
    void onLoadFailed();

    void onLoaded(Bitmap bitmap);

    void onPrepare();

    @Override
    default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        onLoaded(bitmap);
    }

    @Override
    default void onBitmapFailed(Exception e, Drawable errorDrawable) {
        onLoadFailed();
    }

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
        onPrepare();
    }
}
