/*
 * Pairs positions with wrappers by index and updates the module at each position. Wrappers beyond
 * the positions, and positions beyond the wrappers, are ignored.
 */
package app.cms

import com.torlanix.data.model.cms.model.CmsModuleWrapper

class ModuleWrapperUpdater(
    private val presenter: CmsPagePresenter
) : (List<Int>, List<CmsModuleWrapper<*>>) -> Unit {
    override fun invoke(pos: List<Int>, cmsModuleWrapper: List<CmsModuleWrapper<*>>) {
        pos.forEachIndexed { index, pos ->
            if (index < cmsModuleWrapper.size) {
                presenter.view.updateModuleAt(pos, cmsModuleWrapper[index])
            }
        }
    }
}
