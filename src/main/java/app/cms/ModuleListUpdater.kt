/*
 * Updates modules at the given positions, pairing positions with wrappers by index and skipping
 * positions past the wrapper list. For example, positions [3, 7, 9] with two wrappers update 3 and
 * 7.
 */
package app.cms

import com.torlanix.data.model.cms.model.CmsModuleWrapper

class ModuleListUpdater(
    private val presenter: CmsPagePresenter
) : (List<Int>, List<CmsModuleWrapper<*>>) -> Unit {
    override fun invoke(posList: List<Int>, cmsModuleWrappers: List<CmsModuleWrapper<*>>) {
        posList.forEachIndexed { index, pos ->
            if (index < cmsModuleWrappers.size) {
                presenter.view.updateModuleAt(pos, cmsModuleWrappers[index])
            }
        }
    }
}
