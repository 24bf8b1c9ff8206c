/*
 * Dependency-injection provider that, on each get, takes a Context from the module it was built
 * with and wraps it in a new ContextRepository.
 */
package app.di;

import android.content.Context;

import injection.Provider;
import providers.InstanceProvider;
import app.repository.ContextRepository;

import di.ContextFactory;

public final class ContextProviderFactory implements Provider {
    public final InstanceProvider<Context> contextProvider;

    public ContextProviderFactory(ContextFactory module) {
        this.contextProvider = module;
    }

    @Override
    public Object get() {
        final Context instance = contextProvider.get();
        return new ContextRepository(instance);
    }
}
