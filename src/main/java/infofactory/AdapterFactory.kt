package infofactory

import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailAdapter
import infomodule.InfoModuleModule
import providers.InstanceProvider

/** Makes the detail list's adapter from the module. */
class AdapterFactory(private val module: InfoModuleModule) : InstanceProvider<InfoModuleDetailAdapter> {
    override fun get(): InfoModuleDetailAdapter = module.provideAdapter()
}
