/*
 * Provider that returns the AppRegisterDateStore singleton and throws a NullPointerException
 * rather than return null. AppComponent feeds it into the coupon relay factory, so a missing store
 * surfaces as an exception from this get.
 */
package di;

import app.cms.AppModule;
import app.callbacks.AppRegisterDateStore;
import injection.Provider;

public final class NetworkClientFactory
  implements Provider
{
  public final AppModule module;

  public NetworkClientFactory(AppModule paramAppModule)
  {
    this.module = paramAppModule;
  }

  @Override
  public final Object get()
  {
    AppRegisterDateStore localAppRegisterDateStore = AppRegisterDateStore.getInstance();
    if (localAppRegisterDateStore == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return localAppRegisterDateStore;
  }
}
