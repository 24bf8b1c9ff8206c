/*
 * Provides the info module's detail repository to the injection graph, constructing a new one
 * every time get is called.
 */
package app.di.provider;

import injection.Provider;

import infomodule.detail.InfoModuleDetailRepo;

import infomodule.InfoModuleModule;

public final class SimpleProvider implements Provider<InfoModuleDetailRepo> {
  public final InfoModuleModule module;

  public SimpleProvider(InfoModuleModule module) {
    this.module = module;
  }

  @Override
  public final InfoModuleDetailRepo get() {
    return new InfoModuleDetailRepo();
  }
}
