/*
 * Shows a promotion detail by putting PromoteActivityDetailFragmentV2 into the layout's content
 * container, with the intent's extras as its arguments.
 */
package com.torlanix.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torlanix.R
import com.torlanix.module.promotion.ui.v1.PromoteActivityDetailFragmentV2

/** Hosts the activity (promotion) detail of the extra "activityId". */
class ActivityDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_activity)
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            val fragment = PromoteActivityDetailFragmentV2()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.activity_detail_content, fragment).commitNow()
        }
    }
}
