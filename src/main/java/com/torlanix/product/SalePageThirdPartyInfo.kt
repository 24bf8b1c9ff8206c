/*
 * Holds a sale page's third-party data (staff-board related works and smart-tag info), empty by
 * default.
 */
package com.torlanix.product

import com.torlanix.data.model.salepage.SalePageSmartTagData

import staffboard.RelatedWork

data class SalePageThirdPartyInfo(
    val staffBoardRelatedWorks: List<RelatedWork> = emptyList(),
    val smartTagInfo: SalePageSmartTagData? = null
)
