/*
 * Activity that builds its whole screen in code from three intent extras: a title string, a
 * serialized list of spending rows and a serialized list of member information items. It stacks
 * plain TextViews in one vertical LinearLayout and sets that as content only after all rows are
 * added. There is no layout file and no scrolling container.
 */
package com.torlanix.brivanor.consumedetail

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torlanix.R
import com.torlanix.brivanor.models.MemberConsumeInfo
import com.torlanix.brivanor.models.MemberDetailItem

/**
 * The member's spending detail (opened by navigator.ActivityUtils.startConsumeDetail):
 * the title, one row per spending line ("title amount", with its period), then the member
 * information rows.
 */
class ConsumeDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { text = intent.getStringExtra(EXTRA_TITLE) })
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val consumeList = intent.getSerializableExtra(EXTRA_CONSUME_LIST) as? ArrayList<MemberConsumeInfo>
        consumeList.orEmpty().forEach { row ->
            root.addView(TextView(this).apply { text = listOfNotNull(row.title, row.amount).filter { it.isNotEmpty() }.joinToString(" ") })
            if (!row.period.isNullOrEmpty()) root.addView(TextView(this).apply { text = row.period })
        }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val memberInfoList = intent.getSerializableExtra(EXTRA_MEMBER_INFO_LIST) as? ArrayList<MemberDetailItem>
        // The member information header is added only when there is at least one item.
        if (!memberInfoList.isNullOrEmpty()) {
            root.addView(TextView(this).apply { setText(R.string.brivanor_consumedetail_member_info) })
            // Both values go into the string template as they are, so a null shows as the text
            // null.
            memberInfoList.forEach { item -> root.addView(TextView(this).apply { text = "${item.title} ${item.value}" }) }
        }
        setContentView(root)
    }

    companion object {
        const val EXTRA_TITLE = "com.torlanix.brivanor.consumedetail.title"
        const val EXTRA_CONSUME_LIST = "com.torlanix.brivanor.consumedetail.consumeList"
        const val EXTRA_MEMBER_INFO_LIST = "com.torlanix.brivanor.consumedetail.memberInfoList"
    }
}
