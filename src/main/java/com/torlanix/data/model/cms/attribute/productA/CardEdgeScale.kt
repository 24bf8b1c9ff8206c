package com.torlanix.data.model.cms.attribute.productA

/**
 * The width-to-height ratio a product A module's cards are drawn in, as the CMS sends it, e.g.
 * "1:1" or "3:4"; null when the module sets none.
 */
class CardEdgeScale(val ratio: String? = null)
