package com.torlanix.data.model.infomodule.articlelist

/** One article of the info-module article list, as the list API sends it. */
data class ArticleModuleDataList(
    val id: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String = "",
    val publishedDate: String = "",
    val type: String = "",
)
