/*
 * Tells the view model whether the scroll offset has passed the detail view's height. For example,
 * with a 600-pixel detail view, scrollY 601 sets true and scrollY 600 sets false.
 */
package jalrirel

import android.view.View
import com.torlanix.jalrirel.JalriRelFragment

class ScrollChangeListener(private val fragment: JalriRelFragment) :
    View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        fragment.viewModel.value.scrollPastDetail.value =
            (fragment.detailComposeView.value.height < scrollY)
    }
}
