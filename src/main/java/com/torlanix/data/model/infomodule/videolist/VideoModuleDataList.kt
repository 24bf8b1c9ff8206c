package com.torlanix.data.model.infomodule.videolist

/** One video of the info-module video list, as the list API sends it; [clipLink] is the clip's address. */
data class VideoModuleDataList(
    val id: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val clipLink: String = "",
    val publishedDate: String = "",
    val type: String = "",
)
