package infofactory

import infomodule.InfoModuleModule
import infomodule.detail.InfoModuleDetailPresenter
import infomodule.detail.InfoModuleDetailRepo
import providers.InstanceProvider

/** Makes the detail presenter from the module, on the repository that [repository] provides. */
class PresenterFactory(
    private val module: InfoModuleModule,
    private val repository: InstanceProvider<InfoModuleDetailRepo>
) : InstanceProvider<InfoModuleDetailPresenter> {
    override fun get(): InfoModuleDetailPresenter = module.providePresenter(repository.get())
}
