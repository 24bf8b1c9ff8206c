package com.squareup.picasso;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One image request of {@link AppPicasso}, filled in by the caller and run by
 * {@link #into(ImageView, LoadCallback)} (or by the caller itself through {@link #createRequest(long)} for targets).
 */
public class ImageRequestBuilder {
    private static final AtomicInteger nextId = new AtomicInteger();

    public final AppPicasso picasso;
    /** What to load and how to shape it. */
    public final Data data;
    /** Resize to the view's size once it is laid out (fit). */
    public boolean fit;
    /** Show the placeholder while loading (cleared by callers that want none). */
    public boolean showPlaceholder = true;
    /** Placeholder drawable resource, 0 for none. */
    public int placeholderResId;
    /** Error drawable resource, 0 for none. */
    public int errorResId;
    /** Tag the request is grouped under (pause/resume/cancel). */
    public Object tag;

    ImageRequestBuilder(AppPicasso picasso, Uri uri, int resourceId) {
        this.picasso = picasso;
        this.data = new Data(uri, resourceId);
    }

    /** The request to run, stamped with a new id and the start time. */
    public Request createRequest(long started) {
        Request.Builder builder = new Request.Builder(data.uri, data.resourceId, picasso.defaultBitmapConfig);
        if (!data.transformations.isEmpty()) {
            builder.transform(data.transformations);
        }
        if (data.centerInside && builder.hasSize()) {
            builder.centerInside();
        }
        Request request = builder.build();
        request.id = nextId.getAndIncrement();
        request.started = started;
        Request transformed = picasso.transformRequest(request);
        if (transformed != request) {
            transformed.id = request.id;
            transformed.started = started;
        }
        return transformed;
    }

    public ImageRequestBuilder error(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    /** The placeholder drawable, or null when none is set. */
    public Drawable getPlaceholderDrawable() {
        return placeholderResId != 0 ? ContextCompat.getDrawable(picasso.context, placeholderResId) : null;
    }

    /** Loads into the view; the callback (may be null) is told how it went. */
    public void into(ImageView target, final LoadCallback callback) {
        RequestCreator creator = new RequestCreator(picasso, data.uri, data.resourceId);
        if (tag != null) {
            creator.tag(tag);
        }
        if (!showPlaceholder) {
            creator.noPlaceholder();
        } else if (placeholderResId != 0) {
            creator.placeholder(placeholderResId);
        }
        if (errorResId != 0) {
            creator.error(errorResId);
        }
        if (!data.transformations.isEmpty()) {
            creator.transform(data.transformations);
        }
        if (fit) {
            creator.fit();
        }
        if (data.centerInside) {
            creator.centerInside();
        }
        creator.into(target, callback == null ? null : new Callback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(Exception ex) {
                callback.onError();
            }
        });
    }

    public ImageRequestBuilder placeholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public ImageRequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ImageRequestBuilder transform(Transformation transformation) {
        data.transformations.add(transformation);
        return this;
    }

    /** The image source and its shaping. */
    public static final class Data {
        final Uri uri;
        final int resourceId;
        final List<Transformation> transformations = new ArrayList<>();
        /** Scale inside the target size, keeping the aspect ratio (center inside). */
        public boolean centerInside;

        Data(Uri uri, int resourceId) {
            this.uri = uri;
            this.resourceId = resourceId;
        }

        /** There is something to load. */
        public boolean hasImage() {
            return uri != null || resourceId != 0;
        }
    }
}
