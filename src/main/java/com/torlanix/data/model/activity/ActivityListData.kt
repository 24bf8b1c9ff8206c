package com.torlanix.data.model.activity

/** One running shop activity, listed in the side menu's activity group. */
class ActivityListData(
    val activityId: Int = 0,
    val activityName: String? = null,
)
