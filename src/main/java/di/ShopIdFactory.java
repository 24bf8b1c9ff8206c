/*
 * Provider that boxes AppConfig's integer shop id into an Integer, since get returns Object; the
 * activity component unboxes it again.
 */
package di;

import app.cms.AppModule;
import app.shopconfig.AppConfig;
import injection.Provider;

public final class ShopIdFactory
  implements Provider
{
  public final AppModule module;

  public ShopIdFactory(AppModule paramAppModule)
  {
    this.module = paramAppModule;
  }

  @Override
  public final Object get()
  {
    return Integer.valueOf(AppConfig.getShopId());
  }
}
