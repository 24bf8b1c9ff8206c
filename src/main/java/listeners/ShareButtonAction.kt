package listeners

import analytics.AnalyticsTracker
import com.torlanix.px.telremex.PxTelreMexMainFragment
import resources.StringResources
import listener.ShareClickListener

/**
 * 處理分享按鈕點擊
 *
 * @property fragment 所在的Fragment
 */
class ShareButtonAction(
    private val fragment: PxTelreMexMainFragment,
) : ShareClickListener {

    override fun onShareClick() {
        // The dialog is shown before fetching; the share result observer hides it, or the fetch
        // when no link comes.
        fragment.progressBarDialog.show()
        fragment.viewModel.fetchShareInfo { if (fragment.view != null) fragment.progressBarDialog.dismiss() }
        // Observing on each click adds another observer tied to the view lifecycle.
        fragment.viewModel.shareInfo.observe(
            fragment.viewLifecycleOwner,
            PxTelreMexMainFragment.ShareResultObserver(PxTelreMexMainFragment.ShareResultLambda(fragment)),
        )

        AnalyticsTracker.AnalyticsTrackerHolder.getInstance().sendSelectEvent(
            fragment.getString(StringResources.fa_share_button),
            (fragment.viewModel.currentCategory()?.categoryId ?: 0).toString(),
            fragment.viewModel.currentCategory()?.categoryName,
            fragment.getString(StringResources.fa_sale_page_category),
            null,
            null,
        )
    }
}
