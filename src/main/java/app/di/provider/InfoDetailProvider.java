/*
 * Supplies the injection graph with the info module's detail fragment. Each get call builds a
 * fresh fragment.
 */
package app.di.provider;

import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2;

import injection.Provider;

import infomodule.InfoModuleModule;

public final class InfoDetailProvider implements Provider<InfoModuleDetailFragmentV2> {
  public final InfoModuleModule module;

  public InfoDetailProvider(InfoModuleModule module) {
    this.module = module;
  }

  @Override
  public final InfoModuleDetailFragmentV2 get() {
    return new InfoModuleDetailFragmentV2();
  }
}
