/*
 * Provider whose get creates a new LoginConfig on each call; the coupon data source receives it
 * through AppComponent's settingsProvider.
 */
package di;

import app.cms.AppModule;
import app.callbacks.LoginConfig;
import injection.Provider;

public final class SettingsFactory
  implements Provider
{
  public final AppModule module;

  public SettingsFactory(AppModule paramAppModule)
  {
    this.module = paramAppModule;
  }

  @Override
  public final Object get()
  {
    return new LoginConfig();
  }
}
