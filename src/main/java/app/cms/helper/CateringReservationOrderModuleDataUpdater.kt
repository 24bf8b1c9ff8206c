/*
 * Polls the reservation-order GraphQL query for the configured shop. Each result becomes at most
 * one module wrapper per stored ModuleResponse, and these are handed to updateModuleData together
 * with the positions of matching home modules. The Poller is built in init and rebuilt on
 * ON_RESUME, stopped on ON_STOP, and its active flag is flipped as the visible list range changes.
 * refreshData runs the same query once on demand. responses and selectedIndices are shared by both
 * paths, and every entry point does nothing while the feature check fails.
 */
package app.cms.helper

import androidx.lifecycle.Lifecycle
import api.coroutines.executeQuery
import app.cms.module.CmsModuleItem
import app.rx.ErrorHandler
import app.util.Poller
import app.config.AppConfig
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsCateringReservationOrders
import com.torlanix.data.model.cms.parser.CmsCateringReservationOrdersParser
import com.torlanix.graphql.api.catering.Android_reservationOrderListQuery
import app.graphql.QueryResult
import app.cms.response.ModuleResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.helper.ColumnPolicy
import app.cms.repo.CmsRepository
import app.cms.repo.ModuleEvents

/**
 * 負責輪詢抓取《客位餐飲單據狀態》的模組資料更新器
 *
 * 當模組清單可見時會開始輪詢，抓到資料後會觸發 callback。
 * 當模組不可見時會停止輪詢。
 *
 * @param cmsRepo CMS 資料來源, 透過遠端取得模組資料
 * @param updateModuleData 回傳單據陣列更新模組用的 callback
 */
data class CateringReservationOrderModuleDataUpdater(
    private val cmsRepo: CmsRepository,
    private val updateModuleData: (indices: List<Int>, modules: List<CmsModuleWrapper<CmsCateringReservationOrders>>) -> Unit,
) : ModuleDataUpdater, ModuleEvents.Listener {

    /**
     * Positions of matching modules in the last loaded list. The list stays empty until
     * onModulesLoaded runs, or while the feature is off, and the callback then gets no indices.
     */
    private var selectedIndices: ArrayList<Int> = arrayListOf()
    override val type: CmsModuleEnum = CmsModuleEnum.CateringReservationOrders
    /**
     * Responses are only ever appended, and every poll or refresh re-parses all of them.
     */
    private val responses = arrayListOf<ModuleResponse<*, *>>()
    private var poller: Poller<QueryResult<Android_reservationOrderListQuery.Data>>? = null

    /**
     * Main dispatcher, so the callback runs on the main thread. SupervisorJob stops one failed
     * launch from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        // Polling starts at construction, so results that arrive before any addResponse call map
        // to an empty module list.
        startPoller()
    }

    override fun addResponse(moduleResponse: ModuleResponse<*, *>) {
        responses.add(moduleResponse)
    }

    override fun refreshData() {
        if (isFeatureEnabled().not()) return
        scope.launch {
            try {
                val query = Android_reservationOrderListQuery(AppConfig.shopId())
                // The network call runs on IO, and the mapping and callback resume on Main.
                val data = withContext(Dispatchers.IO) {
                    executeQuery(query)
                }
                // Responses whose parse yields nothing are dropped, so modules can be shorter than
                // responses.
                val modules = responses.mapNotNull { response ->
                    toModuleWrapper(data, response)
                }
                updateModuleData(selectedIndices, modules)
            } catch (e: Throwable) {
                // Any failure, including the query itself, goes to ErrorHandler, and the callback
                // is skipped for that refresh.
                ErrorHandler.handleError(e)
            }
        }
    }

    /**
     * 更新客位餐飲單據狀態模組的 index
     *
     * @param moduleItems 目前首頁所有模組 items 陣列
     */
    override fun onModulesLoaded(moduleItems: List<CmsModuleItem>) {
        selectedIndices = if (isFeatureEnabled().not()) {
            arrayListOf()
        } else {
            // Item types [5, 20, 3, 20] give indices [1, 3].
            moduleItems.mapIndexedNotNull { index, cmsModuleItem ->
                // 20 為客位餐飲單據狀態模組的 type
                if (cmsModuleItem.type == 20) {
                    index
                } else {
                    null
                }
            } as ArrayList<Int>
        }
    }

    override fun onVisibleRangeChanged(firstVisible: Int, lastVisible: Int) {
        if (isFeatureEnabled().not()) return
        // With indices [1, 3] and a visible range of 2..4, index 3 matches and the result is true.
        val hasVisibleCateringReservationOrdersModule = selectedIndices.any {
            it in firstVisible..lastVisible
        }

        // A visible module with the flag true sets it false and calls start(). The early return
        // skips the second check.
        if (hasVisibleCateringReservationOrdersModule &&
            poller?.active == true
        ) {
            poller?.active = false
            poller?.start()
            return
        }

        // With no matching module visible and the flag false, only the flag is set back to true.
        // The poller is not stopped.
        if (hasVisibleCateringReservationOrdersModule.not() &&
            poller?.active == false
        ) {
            poller?.active = true
        }
    }

    override fun onLifecycleEvent(state: Lifecycle.Event) {
        if (isFeatureEnabled().not()) return

        // Lifecycle events other than ON_STOP and ON_RESUME are ignored.
        if (state == Lifecycle.Event.ON_STOP) {
            poller?.stop()
        } else if (state == Lifecycle.Event.ON_RESUME) {
            startPoller()
        }
    }

    /**
     * 開始輪詢客位餐飲單據狀態
     */
    private fun startPoller() {
        if (isFeatureEnabled().not()) return

        // Stops any earlier poller before replacing it, so a repeated ON_RESUME does not leave the
        // old one running next to the new one.
        poller?.stop()
        poller = Poller(execute = {
            val query = Android_reservationOrderListQuery(AppConfig.shopId())
            withContext(Dispatchers.IO) { executeQuery(query) }
        }, onResult = { reservationOrderListResponse ->
            val modules = responses.mapNotNull { response ->
                toModuleWrapper(reservationOrderListResponse, response)
            }
            updateModuleData(selectedIndices, modules)
        })
        // The new poller starts with the flag false, the same state the visible branch sets before
        // calling start().
        poller?.active = false
        poller?.start()
    }

    /**
     * Equality uses only the repository and the callback and ignores mutable state. hashCode below
     * combines the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CateringReservationOrderModuleDataUpdater) return false
        if (cmsRepo != other.cmsRepo) return false
        if (updateModuleData != other.updateModuleData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cmsRepo.hashCode()
        result = 31 * result + updateModuleData.hashCode()
        return result
    }

    companion object {
        /**
         * 客位餐飲單據的功能條件
         */
        private fun isFeatureEnabled(): Boolean {
            // Both the column policy and the product's catering-reservation setting must hold.
            return if (ColumnPolicy.isEnabled()) {
                AppConfig.productSettings().isCateringReservationEnabled
            } else {
                false
            }
        }

        /**
         * 將 GraphQL 回傳的原始資料轉換為 CmsModuleWrapper 模組資料
         *
         * @param responseData GraphQL 餐飲單據查詢回傳的原始資料
         * @param response 客位餐飲單據狀態 module 對應的 response
         * @return Module 資料包裝的結果。如果無法轉換或轉換後的 data 為空，則回傳 null
         */
        private fun toModuleWrapper(
            responseData: QueryResult<Android_reservationOrderListQuery.Data>?,
            response: ModuleResponse<*, *>,
        ): CmsModuleWrapper<CmsCateringReservationOrders>? {
            // A null at any step, or null entries in the list, leave an empty list. The parser
            // still runs on it, and only its first wrapper or null is returned.
            val reservationOrders = responseData?.data?.catering?.reservationOrders?.filterNotNull()
                ?: emptyList()
            return CmsCateringReservationOrdersParser(reservationOrders, isFeatureEnabled())
                .parse(response).firstOrNull()
        }
    }
}
