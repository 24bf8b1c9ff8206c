/*
 * Provider whose get returns a new EmptyTracker on each call, backing AppComponent's
 * trackerProvider.
 */
package di;

import app.cms.AppModule;
import injection.Provider;

public final class EmptyTrackerFactory
  implements Provider
{
  public final AppModule module;

  public EmptyTrackerFactory(AppModule paramAppModule)
  {
    this.module = paramAppModule;
  }

  @Override
  public final Object get()
  {
    return new EmptyTracker();
  }
}
