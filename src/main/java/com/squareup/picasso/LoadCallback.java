package com.squareup.picasso;

/** Told when an image load into a view finishes: {@link #onSuccess()} or {@link #onError()}. */
public interface LoadCallback {
    void onSuccess();

    void onError();
}
