/*
 * Provider that builds a CyteRoPreferences backed by DefaultPreferences for the context from its
 * context provider. Each get creates a new wrapper. AppComponent passes its shared ContextFactory,
 * so the context is whatever AppContainer holds at call time.
 */
package di;

import app.cms.AppModule;
import android.content.Context;

import app.cytero.CyteRoPreferences;
import app.prefs.DefaultPreferences;
import injection.Provider;
import providers.InstanceProvider;

public final class HttpSettingsFactory
  implements Provider
{
  public final InstanceProvider<Context> contextProvider;
  public final AppModule module;

  public HttpSettingsFactory(AppModule paramAppModule, ContextFactory paramContextFactory)
  {
    this.module = paramAppModule;
    this.contextProvider = paramContextFactory;
  }

  @Override
  public final Object get()
  {
    Context localContext = this.contextProvider.get();

    CyteRoPreferences localCyteRoPreferences = new CyteRoPreferences();
    // The wrapper is useless until this field is filled, so it is set before the object is
    // returned.
    localCyteRoPreferences.preferences = DefaultPreferences.get(localContext);
    return localCyteRoPreferences;
  }
}
