/*
 * Holds three values captured at construction and, depending on which callback fires, casts them
 * to concrete types and hands them to one static routine. The future-adapter path passes them with
 * the completer to ExtensionsManager.a. The listener-set path passes them with each listener to
 * DefaultAnalyticsCollector.d0.
 */
package androidx.camera.extensions;

import android.content.Context;

import androidx.camera.core.CameraProvider;
import androidx.camera.extensions.internal.VersionName;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

// Serves two unrelated callbacks; the three captured values are read with the types each callback expects.
public final class ExtensionsInitResolver implements CallbackToFutureAdapter.Resolver, ListenerSet.Event {
    /**
     * Read as a VersionName by attachCompleter and as an EventTime by invoke, so only the callback
     * matching what was stored can run without a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ExtensionsInitResolver(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ExtensionsManager.a((VersionName) this.first, (Context) this.second, (CameraProvider) this.third, completer);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) this.first, (LoadEventInfo) this.second, (MediaLoadData) this.third,
                (AnalyticsListener) listener);
    }
}
