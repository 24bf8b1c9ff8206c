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

    /**
     * The page view state the presenter reads.
     */
    val viewStateObservable: PageViewState

    @WorkerThread
    fun prepareShareLink(cmsTempSalePageCode: String)

    fun setupMemberCollectionIds(memberCollectionIds: MutableList<String>)

    @MainThread
    fun setTitle(title: String)

    @MainThread
    fun setPageDesc(desc: String)

    @MainThread
    fun setTopMsgView(topMessageData: TopMessageData)

    fun showPageTitle(title: String)
}
