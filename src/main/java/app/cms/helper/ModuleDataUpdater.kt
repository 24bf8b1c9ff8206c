/*
 * Contract for per-module-type updaters: gather module responses with addResponse, then refetch
 * their data with refreshData.
 */
package app.cms.helper

import com.torlanix.data.model.cms.CmsModuleEnum
import app.cms.response.ModuleResponse

interface ModuleDataUpdater {
    val type: CmsModuleEnum

    fun addResponse(moduleResponse: ModuleResponse<*, *>)

    fun refreshData()
}
