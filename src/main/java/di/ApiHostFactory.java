/*
 * Provider that returns the API host string from AppConfig. It fails fast with a
 * NullPointerException when AppConfig has none, so consumers such as the coupon error handler
 * never receive null from it.
 */
package di;

import app.cms.AppModule;
import app.shopconfig.AppConfig;
import injection.Provider;

public final class ApiHostFactory
  implements Provider
{
  public final AppModule module;

  public ApiHostFactory(AppModule paramAppModule)
  {
    this.module = paramAppModule;
  }

  @Override
  public final Object get()
  {
    String apiHost = AppConfig.getApiHost();
    if (apiHost == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return apiHost;
  }
}
