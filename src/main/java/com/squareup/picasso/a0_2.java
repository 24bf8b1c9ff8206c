package com.squareup.picasso;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One image request of {@link w_2}, filled in by the caller and run by
 * {@link #e(ImageView, LoadCallback)} (or by the caller itself through {@link #a(long)} for targets).
 */
public class a0_2 {
    private static final AtomicInteger nextId = new AtomicInteger();

    public final w_2 a;
    /** What to load and how to shape it. */
    public final Data b;
    /** Resize to the view's size once it is laid out (fit). */
    public boolean c;
    /** Show the placeholder while loading (cleared by callers that want none). */
    public boolean d = true;
    /** Placeholder drawable resource, 0 for none. */
    public int e;
    /** Error drawable resource, 0 for none. */
    public int f;
    /** Tag the request is grouped under (pause/resume/cancel). */
    public Object g;

    a0_2(w_2 picasso, Uri uri, int resourceId) {
        this.a = picasso;
        this.b = new Data(uri, resourceId);
    }

    /** The request to run, stamped with a new id and the start time. */
    public Request a(long started) {
        Request.Builder builder = new Request.Builder(b.uri, b.resourceId, a.defaultBitmapConfig);
        if (!b.transformations.isEmpty()) {
            builder.transform(b.transformations);
        }
        if (b.e && builder.hasSize()) {
            builder.centerInside();
        }
        Request request = builder.build();
        request.id = nextId.getAndIncrement();
        request.started = started;
        Request transformed = a.transformRequest(request);
        if (transformed != request) {
            transformed.id = request.id;
            transformed.started = started;
        }
        return transformed;
    }

    public a0_2 b(int errorResId) {
        this.f = errorResId;
        return this;
    }

    /** The placeholder drawable, or null when none is set. */
    public Drawable d() {
        return e != 0 ? ContextCompat.getDrawable(a.context, e) : null;
    }

    /** Loads into the view; the callback (may be null) is told how it went. */
    public void e(ImageView target, final LoadCallback callback) {
        RequestCreator creator = new RequestCreator(a, b.uri, b.resourceId);
        if (g != null) {
            creator.tag(g);
        }
        if (!d) {
            creator.noPlaceholder();
        } else if (e != 0) {
            creator.placeholder(e);
        }
        if (f != 0) {
            creator.error(f);
        }
        if (!b.transformations.isEmpty()) {
            creator.transform(b.transformations);
        }
        if (c) {
            creator.fit();
        }
        if (b.e) {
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

    public a0_2 f(int placeholderResId) {
        this.e = placeholderResId;
        return this;
    }

    public a0_2 g(Object tag) {
        this.g = tag;
        return this;
    }

    public a0_2 h(Transformation transformation) {
        b.transformations.add(transformation);
        return this;
    }

    /** The image source and its shaping. */
    public static final class Data {
        final Uri uri;
        final int resourceId;
        final List<Transformation> transformations = new ArrayList<>();
        /** Scale inside the target size, keeping the aspect ratio (center inside). */
        public boolean e;

        Data(Uri uri, int resourceId) {
            this.uri = uri;
            this.resourceId = resourceId;
        }

        /** There is something to load. */
        public boolean a() {
            return uri != null || resourceId != 0;
        }
    }
}
