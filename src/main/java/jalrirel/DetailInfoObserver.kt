/*
 * Rebuilds the fragment's screen from each DetailState it receives. It installs a fresh action bar
 * view with a themed title, then shows or hides the detail, empty, related-works and product
 * sections based on the state's content. The detail is drawn in a Compose view that also observes
 * the view model's detailMode, so a mode change redraws it without a new DetailState. The
 * fragment's views are read through `.value`, so they must be ready before the observer fires.
 */
package jalrirel

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Observer
import actionbar.ActionBarBuilder
import com.google.android.exoplayer2.ExoPlayer
import com.torlanix.jalrirel.JalriRelFragment
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import app.callbacks.StringRes2
import app.pagerindicator.DetailContent
import textstyle.ViewTextBinder
import theme.ThemeColorHelper
import theme.ColorCheck
import resources.ColorRes

class DetailInfoObserver(private val fragment: JalriRelFragment) : Observer<DetailState> {
    override fun onChanged(state: DetailState) {
        val detail = state.detailInfo

        // Set action bar view
        val actionBarBuilder = ActionBarBuilder()
        // A new builder and action bar view are made for every state, and the view replaces the
        // fragment's current one at the end of this block.
        val actionBarView: View = actionBarBuilder.createActionBarView(
            fragment.requireContext(),
            LayoutRes.actionbar_text_toggle,
            IdRes2.actionbar_toggle_btn,
        )
        actionBarBuilder.setMode(0)
        val titleView = actionBarView.findViewById<TextView>(IdRes2.actionbar_shop_text)
        // The title colour is read from the current theme on each state, so a theme switch takes
        // effect on the next state.
        titleView.setTextColor(
            ThemeColorHelper.instance().themeColor(ColorCheck.currentThemeId(), ColorRes.default_sub_theme_color)
        )
        titleView.text = fragment.context?.getString(StringRes2.staff_board_detail_title)
        ViewTextBinder.bind(titleView)
        fragment.setActionBarView(actionBarView)

        // Set detail content view
        if (detail != null) {
            // When a detail is present, the scroll view is shown and both the empty view and
            // staffBoardItemView are hidden.
            fragment.scrollView.value.visibility = View.VISIBLE
            fragment.emptyView.value.visibility = View.GONE
            fragment.staffBoardItemView.value.visibility = View.GONE
            // A new ExoPlayer is built for each non-null detail and passed to DetailContent. It is
            // null only when the fragment has no context.
            val exoplayer = fragment.context?.let { ExoPlayer.Builder(it).build() }
            fragment.detailComposeView.value.setContent {
                // observeAsState subscribes inside composition, so a detailMode change redraws
                // DetailContent while the detail stays as captured from this state.
                val detailMode = fragment.viewModel.value.detailMode.observeAsState()
                DetailContent(
                    detailInfo = detail,
                    state = detailMode,
                    player = exoplayer,
                    title = fragment.getDetailTitle(),
                )
            }
        } else {
            // Without a detail, the empty view is placed at the top and shown in place of the
            // scroll view, and staffBoardItemView keeps its current visibility.
            fragment.emptyView.value.setMarginTopWithGravityTop(70)
            fragment.emptyView.value.visibility = View.VISIBLE
            fragment.scrollView.value.visibility = View.GONE
        }

        // Set related works view
        val relatedWorks = state.relatedWorks
        // The group is hidden when there are no related works. Otherwise it is filled and wired to
        // the fragment's relatedWorkListener.
        if (relatedWorks.isEmpty()) {
            fragment.relatedWorksGroup.value.visibility = View.GONE
        } else {
            fragment.relatedWorksGroup.value.visibility = View.VISIBLE
            fragment.relatedWorksView.value.setItems(relatedWorks, fragment.relatedWorkListener, false)
        }

        // Set product list view
        val productList = state.productList
        // An empty product list shows the empty text. A non-empty list hides that text again.
        if (productList.isEmpty()) {
            fragment.emptyProductText.value.visibility = View.VISIBLE
        } else {
            fragment.emptyProductText.value.visibility = View.GONE
            // Items are set only when the list is non-empty, so an empty state does not replace
            // the items the list already holds.
            fragment.singleItemList.value.setItems(productList, fragment.itemListener)
        }

        // The options menu is requested on every state, after all sections are updated.
        fragment.setHasOptionsMenu(true)
    }
}
