/*
 * Reads a CMS page response and turns its modules into typed data. The server sends each module as
 * a type name and raw JSON. toModuleWrappers resolves the name with CmsModuleEnum.from, picks the
 * target class with dataClassOf, and has the given Gson read the JSON into that class, wrapping
 * the result with its type. Modules keep their list order, but a module is dropped when its name
 * is unknown or its data is null, so the result can be shorter than the page's module list.
 */
package com.torlanix.data.model.cms.model

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.data.CmsActivityA
import com.torlanix.data.model.cms.model.data.CmsActivityB
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsBlogB
import com.torlanix.data.model.cms.model.data.CmsBlogList
import com.torlanix.data.model.cms.model.data.CmsCateringReservation
import com.torlanix.data.model.cms.model.data.CmsCateringReservationOrders
import com.torlanix.data.model.cms.model.data.CmsHeaderA
import com.torlanix.data.model.cms.model.data.CmsHeaderB
import com.torlanix.data.model.cms.model.data.CmsMemberCard
import com.torlanix.data.model.cms.model.data.CmsQuickEntryModule
import com.torlanix.data.model.cms.model.data.CmsSearchModule
import com.torlanix.data.model.cms.model.data.CmsStaffBoard

/**
 * The CMS page response: the page's title, description, top message and its modules in display
 * order.
 */
class CmsPageResponse(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Page? = null,
) {
    class Page(
        val pageTitle: String = "",
        val pageDesc: String = "",
        val topMessage: TopMessageData? = null,
        val modules: List<Module> = emptyList(),
    )

    /** One module as the server sends it: its type name, key and the type's data. */
    class Module(
        val moduleType: String? = null,
        val moduleKey: String? = null,
        val data: JsonElement? = null,
    )

    /**
     * The modules read into their types' data. Modules of a type this app doesn't know are left
     * out.
     */
    fun toModuleWrappers(gson: Gson): List<CmsModuleWrapper<*>> =
        data?.modules.orEmpty().mapNotNull { module ->
            val type = CmsModuleEnum.from(module.moduleType) ?: return@mapNotNull null
            val dataClass = dataClassOf(type) ?: return@mapNotNull null
            /**
             * A module whose data key is missing or null yields no row, rather than a row filled
             * with empty defaults.
             */
            val json = module.data ?: return@mapNotNull null
            /**
             * The wrapper is typed by the module's enum, not by the data class, so the six banner
             * types, which all carry CmsBanner, can still be told apart.
             */
            CmsModuleWrapper(type, gson.fromJson(json, dataClass))
        }

    companion object {
        /** The data class the server's module data is read as, per module type; null when none. */
        @JvmStatic
        fun dataClassOf(type: CmsModuleEnum): Class<*>? = when (type) {
            // The when lists every CmsModuleEnum entry and has no else, so adding an entry to the
            // enum stops this from compiling until that entry gets a branch here.
            CmsModuleEnum.HeaderA -> CmsHeaderA::class.java
            CmsModuleEnum.HeaderB -> CmsHeaderB::class.java
            // For example, a BannerGrid module and a BannerSlider module both read as CmsBanner;
            // only the wrapper's moduleType differs.
            CmsModuleEnum.BannerA, CmsModuleEnum.BannerCenter, CmsModuleEnum.BannerColumns,
            CmsModuleEnum.BannerGrid, CmsModuleEnum.BannerCarousel, CmsModuleEnum.BannerSlider -> CmsBanner::class.java
            CmsModuleEnum.BlogA -> CmsBlogList::class.java
            CmsModuleEnum.BlogB -> CmsBlogB::class.java
            CmsModuleEnum.ActivityA -> CmsActivityA::class.java
            CmsModuleEnum.ActivityB -> CmsActivityB::class.java
            CmsModuleEnum.StaffBoard -> CmsStaffBoard::class.java
            CmsModuleEnum.QuickEntry -> CmsQuickEntryModule::class.java
            CmsModuleEnum.Search -> CmsSearchModule::class.java
            CmsModuleEnum.CateringReservation -> CmsCateringReservation::class.java
            CmsModuleEnum.CateringReservationOrders -> CmsCateringReservationOrders::class.java
            CmsModuleEnum.MemberCard -> CmsMemberCard::class.java
            CmsModuleEnum.ProductGroup -> cms.CmsProductGroup::class.java
            // The three product layouts share one data class, as the banners do.
            CmsModuleEnum.ProductA, CmsModuleEnum.ProductB, CmsModuleEnum.ProductC -> cms.CmsProductModule::class.java
        }
    }
}
