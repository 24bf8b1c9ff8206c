package app.di.provider;

import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragment;

import inject.Provider;

import modules.ProviderModule;

public final class InfoDetailProvider implements Provider<InfoModuleDetailFragment> {
  public final ProviderModule module;

  public InfoDetailProvider(ProviderModule module) {
    this.module = module;
  }

  /**
   * Returns a new fragment on every call; the module field is never read here.
   */
  @Override
  public final InfoModuleDetailFragment get() {
    return new InfoModuleDetailFragment();
  }
}
