package infofactory

import infomodule.InfoModuleModule
import infomodule.detail.InfoModuleDetailRepo
import providers.InstanceProvider

/** Makes the detail repository from the module. */
class RepositoryFactory(private val module: InfoModuleModule) : InstanceProvider<InfoModuleDetailRepo> {
    override fun get(): InfoModuleDetailRepo = module.provideRepository()
}
