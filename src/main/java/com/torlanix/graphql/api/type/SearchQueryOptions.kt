/*
 * Carries the optional sort and filter inputs of a keyword search and flattens them into the
 * variables map a request sends. Nested tag filters are flattened through ItemTagFilter.toMap.
 */
package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input

/** A keyword search's sort and filters; only the defined ones are sent. */
class SearchQueryOptions(
    val orderType: Input<String> = Input.absent(),
    val brandId: Input<Int> = Input.absent(),
    val minPrice: Input<Double> = Input.absent(),
    val maxPrice: Input<Double> = Input.absent(),
    val displayCategoryId: Input<String> = Input.absent(),
    val sellerId: Input<String> = Input.absent(),
    val stockStatus: Input<String> = Input.absent(),
    val saleType: Input<String> = Input.absent(),
    val orderBy: Input<String> = Input.absent(),
    val filterTags: Input<List<ItemTagFilter>> = Input.absent(),
    val hasItemTag: Input<Boolean> = Input.absent(),
    val isFavorite: Input<Boolean> = Input.absent(),
    val keywordA: Input<String> = Input.absent(),
    val keywordB: Input<String> = Input.absent(),
) {
    /**
     * The map is linked, so keys keep the declared order. filterValues then drops every entry
     * whose value is null or an empty string, so absent inputs, defined nulls and blank texts
     * vanish, while false, 0 and an empty tag list stay. Example: minPrice 0.0 and keywordA ""
     * give a map holding only minPrice.
     */
    fun toMap(): Map<String, Any?> = linkedMapOf<String, Any?>(
        "orderType" to orderType.value, "brandId" to brandId.value, "minPrice" to minPrice.value,
        "maxPrice" to maxPrice.value, "displayCategoryId" to displayCategoryId.value,
        "sellerId" to sellerId.value, "stockStatus" to stockStatus.value, "saleType" to saleType.value,
        "orderBy" to orderBy.value, "filterTags" to filterTags.value?.map { it.toMap() },
        "hasItemTag" to hasItemTag.value, "isFavorite" to isFavorite.value,
        "keywordA" to keywordA.value, "keywordB" to keywordB.value,
    ).filterValues { it != null && it != "" }
}
