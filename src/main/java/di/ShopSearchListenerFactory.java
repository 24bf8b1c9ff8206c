/*
 * Provider that returns a new ShopSearchListener on each get; AppComponent exposes it as
 * searchListenerProvider.
 */
package di;

import app.cms.AppModule;
import injection.Provider;

public final class ShopSearchListenerFactory
  implements Provider
{
  public final AppModule module;

  public ShopSearchListenerFactory(AppModule paramAppModule)
  {
    this.module = paramAppModule;
  }

  @Override
  public final Object get()
  {
    return new ShopSearchListener();
  }
}
