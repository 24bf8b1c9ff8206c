/*
 * Maps a registration setting toggle response to a one-item Flowable of its Data value, for the
 * flatMap in CartRequestHandler.
 */
package app.res;

import com.torlanix.data.model.brivanor.RegistrationSettingToggle;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class ToggleDataFunction implements Function<RegistrationSettingToggle, Flowable<Boolean>> {

    @Override
    public final Flowable<Boolean> apply(RegistrationSettingToggle t) throws Exception {
        Flowable<Boolean> f;

        // a missing toggle value counts as switched off
        try {
            // Flowable.just throws NullPointerException on null, so a null value or a failing
            // getData falls to the catch.
            f = Flowable.just(t.getData());
        } catch (Exception ignored) {
            f = Flowable.just(false);
        }

        return f;
    }
}
