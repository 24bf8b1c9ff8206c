package com.torlanix.data.model.cms.parser

import app.cms.response.ModuleResponse
import cmssetting.ModuleSettings
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsCateringReservationOrders
import com.torlanix.data.model.cms.model.data.CmsItemCateringReservationOrder
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

/**
 * Reads a catering orders module: its title and spacing from the module's settings, the member's
 * [orders] from the order query, and whether the module is on ([isModuleEnable]).
 */
class CmsCateringReservationOrdersParser(
    private val orders: List<CmsItemCateringReservationOrder>,
    private val isModuleEnable: Boolean,
) {
    /** The module of [response]; empty when [response] is not a catering orders module. */
    fun parse(response: ModuleResponse<*, *>): List<CmsModuleWrapper<CmsCateringReservationOrders>> {
        if (response.moduleType != CmsModuleEnum.CateringReservationOrders) return emptyList()
        val settings = response.data as? ModuleSettings
        val title = settings?.titleConfig?.let { CmsTitle(it.title, it.isEnabled) } ?: CmsTitle()
        val data = CmsCateringReservationOrders(title, isModuleEnable, orders, settings?.spaceInfo ?: CmsSpaceInfo())
        return listOf(CmsModuleWrapper(CmsModuleEnum.CateringReservationOrders, data))
    }
}
