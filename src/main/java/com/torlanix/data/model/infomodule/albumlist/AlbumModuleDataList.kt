package com.torlanix.data.model.infomodule.albumlist

/** One album of the info-module album list, as the list API sends it. */
data class AlbumModuleDataList(
    val id: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String = "",
    val publishDate: String = "",
    val type: String = "",
)
