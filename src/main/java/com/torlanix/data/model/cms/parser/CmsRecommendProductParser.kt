package com.torlanix.data.model.cms.parser

import app.cart.viewmodel.ProductCardItem
import app.cms.response.ModuleResponse
import app.recommend.model.RecommendationResult
import cms.CmsProductModule
import com.google.gson.JsonElement
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.retrofit.TorlaNixApiClient

/**
 * Reads a product module whose products a recommendation gives: its settings, title and spacing
 * from the module's data, and the products, their tracking and the source's copyright line from
 * [result]. While [showLoading] the module is not ready yet (enabled false), which its row shows
 * as loading.
 */
class CmsRecommendProductParser(
    private val result: RecommendationResult,
    private val moduleType: CmsModuleEnum,
    private val showLoading: Boolean,
) {
    /** The module of [response]; empty when its data is not a product module's. */
    fun parse(response: ModuleResponse<*, *>): List<CmsModuleWrapper<CmsProductModule>> {
        val source = response.source as? JsonElement ?: return emptyList()
        val data = TorlaNixApiClient.gson.fromJson(source, CmsProductModule::class.java) ?: return emptyList()
        val module = CmsProductModule(
            data.productInfo,
            data.title,
            result.products.map { ProductCardItem(it) },
            response.moduleKey,
            data.cmsSpaceInfo,
            result.tracking,
            result.copyRight,
            !showLoading,
        )
        return listOf(CmsModuleWrapper(moduleType, module))
    }
}
