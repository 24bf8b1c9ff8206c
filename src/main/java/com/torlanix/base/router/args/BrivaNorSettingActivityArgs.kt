package com.torlanix.base.router.args

import android.os.Bundle

/**
 * Arguments of the member settings (BrivaNorSettingActivity): extra route args and the page info
 * a new member must fill in (Gson JSON).
 */
class BrivaNorSettingActivityArgs @JvmOverloads constructor(
    val jsonArgs: Bundle? = null,
    val registerMustFillPageInfo: String? = null,
) {
    fun toBundle(): Bundle = Bundle().apply {
        jsonArgs?.let { putAll(it) }
        putString("com.torlanix.nineyirouter.args.BrivaNorSettingActivity.registerMustFillPageInfo", registerMustFillPageInfo)
    }
}
