package navigator

import android.content.Context
import android.content.Intent
import com.torlanix.brivanor.consumedetail.ConsumeDetailActivity
import com.torlanix.brivanor.models.MemberConsumeInfo

/** Screens the member zone opens. */
object ActivityUtils {
    /** Opens the member's spending detail: [consumeList]'s rows, then [memberInfoList]'s, under [title]. */
    @JvmStatic
    fun startConsumeDetail(context: Context, consumeList: ArrayList<MemberConsumeInfo>, memberInfoList: ArrayList<*>, title: String) {
        context.startActivity(Intent(context, ConsumeDetailActivity::class.java)
            .putExtra(ConsumeDetailActivity.EXTRA_TITLE, title)
            .putExtra(ConsumeDetailActivity.EXTRA_CONSUME_LIST, consumeList)
            .putExtra(ConsumeDetailActivity.EXTRA_MEMBER_INFO_LIST, memberInfoList))
    }
}
