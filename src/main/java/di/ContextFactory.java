/*
 * Provider that fetches the context from the AppContainer singleton's environment on each get,
 * throwing a NullPointerException instead of returning null. AppComponent shares one instance of
 * it between the preference-based providers.
 */
package di;

import app.cms.AppModule;
import android.content.Context;

import environment.AppContainer;
import injection.Provider;

public final class ContextFactory
  implements Provider
{
  public final AppModule module;

  public ContextFactory(AppModule paramAppModule)
  {
    this.module = paramAppModule;
  }

  @Override
  public final Object get()
  {
    Context localContext = AppContainer.getInstance().environment.getContext();
    if (localContext == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return localContext;
  }
}
