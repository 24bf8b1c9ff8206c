/*
 * Builds the info module's detail presenter for the injection graph. Each get call asks the
 * supplied repository provider for a repository and passes it into a new presenter.
 */
package app.di.provider;

import injection.Provider;

import providers.InstanceProvider;

import infomodule.detail.InfoModuleDetailPresenter;
import infomodule.detail.InfoModuleDetailRepo;

import infomodule.InfoModuleModule;

public final class ServiceProvider implements Provider<InfoModuleDetailPresenter> {
  public final InfoModuleModule module;

  public final InstanceProvider<InfoModuleDetailRepo> repoProvider;

  public ServiceProvider(InfoModuleModule module,
      InstanceProvider<InfoModuleDetailRepo> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public final InfoModuleDetailPresenter get() {
    // The repository is fetched at call time. Whatever the repo provider returns, shared or new,
    // is what the presenter receives.
    InfoModuleDetailRepo repo = repoProvider.get();
    return new InfoModuleDetailPresenter(repo);
  }
}
