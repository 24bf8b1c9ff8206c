package app.di;

import android.content.Context;

import injection.Provider;
import app.helper.ContextHelper;
import providers.InstanceProvider;
import app.repository.HelperRepository;
import app.shopconfig.AppConfig;

/**
 * Provider whose {@code kind} selects the body: {@code 0} builds the repository from the
 * context provider, any other value supplies the shop id.
 */
public final class ModuleProvider implements Provider {
    public final int kind;
    public final Object dependency;

    public ModuleProvider(Object dependency, int kind) {
        this.kind = kind;
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        // Kind 0 needs dependency to be an InstanceProvider of Context, or the cast throws
        // ClassCastException. Each call builds new objects.
        switch (kind) {
            case 0: {
                InstanceProvider contextProvider = (InstanceProvider<Context>) dependency;
                Context context = (Context) contextProvider.get();
                return new HelperRepository(new ContextHelper(context), context);
            }
            default: {
                // Other kinds ignore dependency and return the current shop id.
                return AppConfig.getShopId();
            }
        }
    }
}
