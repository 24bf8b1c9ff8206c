package app.di.provider;

import inject.Provider;

import infomodule.detail.InfoModuleDetailRepo;

import modules.ProviderModule;

public final class SimpleProvider implements Provider<InfoModuleDetailRepo> {
  public final ProviderModule module;

  public SimpleProvider(ProviderModule module) {
    this.module = module;
  }

  /**
   * Each call returns a new repo, so no instance is shared from here.
   */
  @Override
  public final InfoModuleDetailRepo get() {
    return new InfoModuleDetailRepo();
  }
}
