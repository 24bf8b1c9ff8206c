/*
 * Provider whose get returns a new MsgManager on every call; AppComponent wraps it as
 * accountProvider.
 */
package di;

import app.cms.AppModule;
import coupon.core.MsgManager;
import injection.Provider;

public final class AccountFactory
  implements Provider
{
  public final AppModule module;

  public AccountFactory(AppModule paramAppModule)
  {
    this.module = paramAppModule;
  }

  @Override
  public final Object get()
  {
    return new MsgManager();
  }
}
