/*
 * Forwards an update of the module with this id to the presenter's view; a null id does nothing.
 */
package app.cms

import com.torlanix.data.model.cms.model.CmsModuleWrapper

class ModuleUpdater(
    private val presenter: CmsPagePresenter
) : (String?, CmsModuleWrapper<*>) -> Unit {
    override fun invoke(moduleId: String?, param: CmsModuleWrapper<*>) {
        moduleId?.let {
            presenter.view.updateModule(it, param)
        }
    }
}
