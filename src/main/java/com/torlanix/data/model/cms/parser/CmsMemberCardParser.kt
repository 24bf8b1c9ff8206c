package com.torlanix.data.model.cms.parser

import app.cms.helper.MemberCardLoading
import app.cms.response.ModuleResponse
import com.google.gson.JsonElement
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsMemberCard
import com.torlanix.retrofit.TorlaNixApiClient

/**
 * Reads a member card module: its title, spacing and the member's cards from the module's data;
 * while [loadingView] is loading the module shows no cards.
 */
class CmsMemberCardParser(private val loadingView: MemberCardLoading) {
    /** The module of [response]; empty when [response] is not a member card module. */
    fun parse(response: ModuleResponse<*, *>): List<CmsModuleWrapper<CmsMemberCard>> {
        if (response.moduleType != CmsModuleEnum.MemberCard) return emptyList()
        val source = response.source as? JsonElement ?: return emptyList()
        val data = TorlaNixApiClient.gson.fromJson(source, CmsMemberCard::class.java)
        val module = if (loadingView.isLoading()) CmsMemberCard(data.title, data.cmsSpaceInfo) else data
        return listOf(CmsModuleWrapper(CmsModuleEnum.MemberCard, module))
    }
}
