package app.cms

import android.util.Log
import app.cms.helper.CateringReservationOrderModuleDataUpdater
import app.cms.helper.MemberCardModuleDataUpdater
import app.cms.helper.ModuleDataUpdater
import app.cms.helper.RecommendProductModuleDataUpdater
import app.callbacks.AppContextHolder
import com.torlanix.retrofit.TorlaNixApiClient
import app.cms.repo.CmsRepository
import cms.CmsType
import app.shopconfig.AuthManager
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import decoration.CmsTypeTimer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Loads a CMS page ([cmsType], and [pageCode] for hidden and custom pages) from [repo] into its
 * [view]: the title, description and top message, then the modules a batch at a time as the list
 * asks for more. The modules that are filled later (the member's catering orders) get their
 * updaters, which follow the page's state.
 */
class CmsPagePresenter(
    val cmsType: CmsType,
    val pageCode: String?,
    val repo: CmsRepository,
    val view: CmsPageView,
    val authManager: AuthManager,
    val timer: CmsTypeTimer,
) : PageLifecycle {

    private var scope: CoroutineScope? = null

    /** The page's modules not shown yet, in display order. */
    private val remaining = ArrayList<CmsModuleWrapper<*>>()

    private val updaters = ArrayList<ModuleDataUpdater>()

    /** The updaters of the recommended-products modules, by module key. */
    private val recommendUpdaters = HashMap<String, ModuleDataUpdater>()

    /** Whether a member was logged in when the page was loaded; null before the first load. */
    private var loadedLoggedIn: Boolean? = null

    /** Loads the page afresh. */
    override fun attach() {
        scope?.cancel()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        this.scope = scope
        remaining.clear()
        view.clearModules()
        view.showLoading()
        scope.launch {
            try {
                val page = repo.getPageData(cmsType, pageCode)
                val data = page.data
                if (data == null) {
                    // The server has no such page: its code is reported and the page offers to
                    // go back.
                    view.hideLoading()
                    view.showError(page.returnCode.orEmpty())
                    view.showError()
                    return@launch
                }
                loadedLoggedIn = authManager.isLoggedIn
                timer.markLoaded()
                view.setTitle(data.pageTitle)
                view.setPageDesc(data.pageDesc)
                data.topMessage?.let { view.setTopMsgView(it) }
                view.trackScreen(data.pageTitle)
                setupUpdaters(page)
                remaining.addAll(repo.toModuleWrappers(page))
                if (remaining.isEmpty()) {
                    view.hideLoading()
                    view.showEmpty()
                } else {
                    val batch = remaining.take(MODULES_PER_LOAD)
                    remaining.subList(0, batch.size).clear()
                    view.showModules(batch)
                    refreshRecommendations(batch)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "CMS page $cmsType $pageCode failed", e)
                view.hideLoading()
                view.showError()
            } finally {
                view.onRefreshFinished()
            }
        }
    }

    /**
     * Shows the next modules; the list asks for them while it binds a row with fewer than ten rows
     * left below, so they are added after that pass.
     */
    override fun loadMore() {
        scope?.launch {
            if (remaining.isEmpty()) {
                view.hideLoading()
                return@launch
            }
            val batch = remaining.take(MODULES_PER_LOAD)
            remaining.subList(0, batch.size).clear()
            view.showModules(batch)
            refreshRecommendations(batch)
        }
    }

    override fun hasMore(): Boolean = remaining.isNotEmpty()

    override fun detach() {
        scope?.cancel()
        scope = null
        updaters.filterIsInstance<PageStateObservable.StateObserver>().forEach { view.viewStateObservable.deleteObserver(it) }
        updaters.clear()
    }

    /**
     * The page came back: it loads again when the member logged in or out meanwhile or when it is
     * older than [timer] allows; the module updaters refresh on the page's resume event.
     */
    override fun refresh() {
        val loggedIn = loadedLoggedIn ?: return
        if (loggedIn != authManager.isLoggedIn || timer.isExpired()) {
            view.refreshCms()
        }
    }

    override fun cleanUp() {
        detach()
        remaining.clear()
    }

    /** The recommended-products modules of [batch] were just shown: their products are fetched. */
    private fun refreshRecommendations(batch: List<CmsModuleWrapper<*>>) {
        batch.forEach { (it.data as? cms.CmsProductModule)?.let { module -> recommendUpdaters[module.moduleKey]?.refreshData() } }
    }

    private fun setupUpdaters(page: com.torlanix.data.model.cms.model.CmsPageResponse) {
        updaters.filterIsInstance<PageStateObservable.StateObserver>().forEach { view.viewStateObservable.deleteObserver(it) }
        updaters.clear()
        recommendUpdaters.clear()
        val cateringResponses = repo.moduleResponses(page, CmsModuleEnum.CateringReservationOrders)
        if (cateringResponses.isNotEmpty()) {
            val updater = CateringReservationOrderModuleDataUpdater(repo, ModuleListUpdater(this))
            cateringResponses.forEach { updater.addResponse(it) }
            view.viewStateObservable.addObserver(updater)
            updaters.add(updater)
            updater.refreshData()
        }
        val memberCardResponses = repo.moduleResponses(page, CmsModuleEnum.MemberCard)
        if (memberCardResponses.isNotEmpty()) {
            // Fetches the member's cards once the modules' rows are loaded (onModulesLoaded).
            val updater = MemberCardModuleDataUpdater(repo) { indices, modules ->
                indices.zip(modules).forEach { (pos, module) -> module?.let { view.updateModuleAt(pos, it) } }
            }
            memberCardResponses.forEach { updater.addResponse(it) }
            view.viewStateObservable.addObserver(updater)
            updaters.add(updater)
        }
        // Product modules that show a recommendation's products get them from its service once
        // their rows are shown, and again on each resume.
        for (type in listOf(CmsModuleEnum.ProductA, CmsModuleEnum.ProductB, CmsModuleEnum.ProductC)) {
            for (response in repo.moduleResponses(page, type)) {
                val info = TorlaNixApiClient.gson.fromJson(response.source, cms.CmsProductModule::class.java)?.productInfo ?: continue
                if (recommend.SourceType.from(info.sourceType.orEmpty()) != recommend.SourceType.RecommendationId) continue
                val updater = RecommendProductModuleDataUpdater(cmsType, type, RecommendProductRepo(AppContextHolder.context),
                    info.provider.orEmpty(), info.sourceId.orEmpty(), info.recommendationMaxCount) { key, module -> view.updateModule(key, module) }
                updater.addResponse(response)
                view.viewStateObservable.addObserver(updater)
                updaters.add(updater)
                recommendUpdaters[response.moduleKey] = updater
            }
        }
    }

    companion object {
        private const val TAG = "CmsPagePresenter"

        /** How many modules one load shows. */
        const val MODULES_PER_LOAD = 5
    }
}
