/*
 * Logs a stream error under its own class name and replaces it with a single false value, so the
 * downstream subscriber receives false instead of an error.
 */
package app.res;

import app.util.AppLogger;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class ErrorFallbackFunction implements Function<Throwable, Flowable<Boolean>> {

    @Override
    public final Flowable<Boolean> apply(Throwable t) throws Exception {
        AppLogger.Companion.getInstance().logError("ErrorFallbackFunction", String.valueOf(t));
        return Flowable.just(false);
    }
}
