package app.cms.helper

import androidx.lifecycle.Lifecycle
import app.cms.module.CmsModuleItem
import app.cms.repo.CmsRepository
import app.cms.repo.ModuleEvents
import app.cms.response.ModuleResponse
import app.rx.ErrorHandler
import app.shopconfig.AuthManager
import cms.views.getCmsMemberCardMemberInfo
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsMemberCard
import com.torlanix.data.model.cms.model.data.CmsMemberCardInfo
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Fills the page's member card modules with the logged-in member's cards from the server (none for
 * a guest), once their rows are shown and each time the page resumes; [MemberCardCollector] hands the
 * parsed modules to [onModulesReady] with their positions.
 *
 * @param cmsRepo CMS 資料來源
 * @param onModulesReady 回傳會員卡模組位置與模組資料的 callback
 */
class MemberCardModuleDataUpdater(
    private val cmsRepo: CmsRepository,
    val onModulesReady: (indices: List<Int>, modules: List<CmsModuleWrapper<CmsMemberCard>?>) -> Unit,
) : ModuleDataUpdater, ModuleEvents.Listener {

    /** Positions of the member card modules (type 21) in the current list. */
    var selectedIndices: List<Int> = emptyList()
        private set
    val responses = arrayListOf<ModuleResponse<*, *>>()
    val loadingView = MemberCardLoading()
    override val type: CmsModuleEnum = CmsModuleEnum.MemberCard

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun addResponse(moduleResponse: ModuleResponse<*, *>) {
        responses.add(moduleResponse)
    }

    override fun refreshData() {
        if (responses.isEmpty()) return
        loadingView.setLoading(true)
        scope.launch {
            try {
                val cards = if (AuthManager.getInstance().isLoggedIn) {
                    getCmsMemberCardMemberInfo(shopCodeId = cmsRepo.shopId).map { it.data.orEmpty() }
                } else {
                    flowOf(emptyList())
                }
                // The member's cards go into each module's data, where the parser reads them.
                cards.map { memberCards -> responses.replaceAll { withCards(it, memberCards) } }
                    .collect(MemberCardCollector(this@MemberCardModuleDataUpdater))
            } catch (e: Throwable) {
                loadingView.setLoading(false)
                ErrorHandler.handleError(e)
            }
        }
    }

    override fun onModulesLoaded(items: List<CmsModuleItem>) {
        // 21 為會員卡模組的 type
        val indices = items.mapIndexedNotNull { index, item -> if (item.type == 21) index else null }
        // The cards are fetched once the modules have rows to fill, and again when their rows move.
        if (indices != selectedIndices) {
            selectedIndices = indices
            refreshData()
        }
    }

    override fun onVisibleRangeChanged(firstVisible: Int, lastVisible: Int) { }

    /** The member may have logged in or out meanwhile, so the cards are fetched again on resume. */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) refreshData()
    }

    private fun withCards(response: ModuleResponse<*, *>, cards: List<CmsMemberCardInfo>): ModuleResponse<*, *> {
        val source = ((response.source as? JsonElement)?.takeIf { it.isJsonObject }?.asJsonObject?.deepCopy()) ?: JsonObject()
        source.add("cards", TorlaNixApiClient.gson.toJsonTree(cards))
        return ModuleResponse(response.moduleType, response.moduleKey, response.data, source)
    }
}
