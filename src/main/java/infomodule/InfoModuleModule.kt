package infomodule

import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailAdapter
import infomodule.detail.InfoModuleDetailPresenter
import infomodule.detail.InfoModuleDetailRepo

/** How the info-module detail screen's repository, presenter and adapter are made. */
class InfoModuleModule {
    fun provideRepository(): InfoModuleDetailRepo = InfoModuleDetailRepo()

    fun providePresenter(repository: InfoModuleDetailRepo): InfoModuleDetailPresenter = InfoModuleDetailPresenter(repository)

    fun provideAdapter(): InfoModuleDetailAdapter = InfoModuleDetailAdapter()
}
