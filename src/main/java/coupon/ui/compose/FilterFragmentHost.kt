/*
 * Hosts the history fragment inside a composable. It creates a FrameLayout with a freshly
 * generated view id and adds the fragment to it under the tag "History", handing over the
 * page-select listener. A disposable effect keyed on the fragment manager removes the tagged
 * fragment when the composable leaves composition or the manager changes. With no fragment
 * manager, an empty view is shown instead.
 */
package coupon.ui.compose

import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import com.torlanix.module.coupon.ui.history.CouponHistoryFragment
import com.torlanix.module.coupon.uiv2.main.filter.CouponPageSelectListener

@Composable
fun HistoryPage(
    fragmentManager: FragmentManager?,
    listener: CouponPageSelectListener = CouponPageSelectListener { },
) {
    val modifier = Modifier
        .fillMaxSize()
    // Removal uses commitAllowingStateLoss, so it does not throw if the host has already saved its
    // state.
    DisposableEffect(fragmentManager) {
        onDispose {
            fragmentManager?.findFragmentByTag("History")?.let {
                fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
    }
    AndroidView(
        factory = { context ->
            if (fragmentManager != null) {
                val fragment = CouponHistoryFragment()
                fragment.pageSelectListener = listener
                // (The fragment reads "in the coupon centre" from its listener being set.)
                FrameLayout(context).also { fragmentHost ->
                    val viewGroupID = View.generateViewId()
                    fragmentHost.id = viewGroupID
                    val transaction = fragmentManager.beginTransaction()
                    // Any existing fragment with this tag is removed in the same transaction as
                    // the add, so the new fragment does not sit beside an older one under the same
                    // tag.
                    fragmentManager.findFragmentByTag("History")?.let { transaction.remove(it) }
                    transaction
                        .add(viewGroupID, fragment, "History")
                        .commitAllowingStateLoss()
                }
            } else {
                View(context)
            }
        },
        modifier = modifier,
    )
}
