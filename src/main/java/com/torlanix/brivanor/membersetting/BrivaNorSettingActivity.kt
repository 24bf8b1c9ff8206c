package com.torlanix.brivanor.membersetting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torlanix.R

/**
 * The member settings (route BrivaNorSettingActivity, link /v2/vipmember/profile):
 * hosts BrivaNorSettingFragment with the route's extras as its arguments.
 */
class BrivaNorSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.member_setting_activity)
        setTitle(R.string.member_setting_title)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.member_setting_content, BrivaNorSettingFragment().apply { arguments = intent.extras }, "BrivaNorSettingFragment")
                .commitNow()
        }
    }
}
