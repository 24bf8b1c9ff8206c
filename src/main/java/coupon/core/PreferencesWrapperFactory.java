/*
 * Supplies a PreferencesWrapper for the context its provider hands out.
 */
package coupon.core;

import android.content.Context;

import app.prefs.PreferencesWrapper;
import injection.Provider;
import providers.InstanceProvider;

/**
 * Builds the shared-preferences wrapper on the context from {@code contextProvider}.
 */
public final class PreferencesWrapperFactory implements Provider<PreferencesWrapper> {
    public final InstanceProvider<Context> contextProvider;

    public PreferencesWrapperFactory(InstanceProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PreferencesWrapper get() {
        // Each call reads the context afresh and builds a new wrapper, so callers do not share one
        // instance through this factory.
        return new PreferencesWrapper(contextProvider.get());
    }
}
