/*
 * Declares what a CMS page screen does for its presenter: switch between loading, error and empty
 * states, show, update, replace or clear its modules, and set the title, description and top
 * message. It also prepares share links, refreshes and tracks the screen. Modules are addressed by
 * id through updateModule or by list position through updateModuleAt and replaceModule.
 */
package app.cms

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.TopMessageData

interface CmsPageView {
    @MainThread
    fun showLoading()

    fun hideLoading()

    @MainThread
    fun showError()

    fun showEmpty()

    /**
     *  Updates the module with [moduleId] using [moduleParam].
     */
    fun updateModule(moduleId: String, moduleParam: CmsModuleWrapper<*>)

    fun showModules(moduleList: List<CmsModuleWrapper<*>>)

    fun updateModuleAt(pos: Int, cmsModuleWrapper: CmsModuleWrapper<*>)

    val viewStateObservable: PageStateObservable

    /**
     * Marked for a worker thread, so callers invoke it off the main thread.
     */
    @WorkerThread
    fun prepareShareLink(cmsTempSalePageCode: String)

    fun setupMemberCollectionIds(memberCollectionIds: List<String>)

    @MainThread
    fun setTitle(title: String)

    @MainThread
    fun setPageDesc(desc: String)

    @MainThread
    fun setTopMsgView(topMessageData: TopMessageData)

    fun showPageTitle(title: String)

    fun refreshCms()

    fun onRefreshFinished()

    fun clearModules()

    fun showTurnBackDialog()

    fun replaceModule(position: Int, cmsModuleWrapper: CmsModuleWrapper<*>)

    fun trackScreen(pageTitle: String)

    fun showError(errorCode: String)
}
