/*
 * Draws a row of tab titles above a horizontal pager and keeps the two in step. CouponTabPager
 * packs its arguments into a PagerInputs and runs PagerContent with the caller's composer.
 * PagerContent turns a tap on a title into a selection or reselection callback plus a jump of the
 * pager. It reports each settled page from a coroutine tied to the pager state. Swiping is off, so
 * pages change only through the tabs or through code that scrolls the shared PagerState.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package coupontabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coupon.routing.WelvoNixTab
import coupon.res.CouponStrings
import kotlinx.coroutines.launch

/**
 * The coupon centre's tab row over its pager. Tapping another tab selects it ([onTabSelected])
 * and shows its page; tapping the shown tab calls [onTabReselected]. [onPageSettled] hears each
 * page the pager settles on (also when code scrolls it). Called in the composer's own form;
 * [changed] and [defaults] are not relied on.
 */
@Suppress("UNUSED_PARAMETER")
fun CouponTabPager(
    modifier: Modifier,
    pagerState: PagerState,
    tabItems: List<WelvoNixTab>,
    onTabSelected: (WelvoNixTab) -> Unit,
    onTabReselected: (WelvoNixTab) -> Unit,
    firstPage: ComposableLambda,
    secondPage: ComposableLambda,
    thirdPage: ComposableLambda,
    onPageSettled: (Int) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // The three page lambdas go into one list so the pager can pick a page by its index.
    val inputs = PagerInputs(modifier, pagerState, tabItems, onTabSelected, onTabReselected, listOf(firstPage, secondPage, thirdPage), onPageSettled)
    (PagerContent as ComposableLambda).invoke(inputs, composer, 0)
}

/**
 * Holds every argument so PagerContent takes a single parameter.
 */
private class PagerInputs(
    val modifier: Modifier,
    val pagerState: PagerState,
    val tabItems: List<WelvoNixTab>,
    val onTabSelected: (WelvoNixTab) -> Unit,
    val onTabReselected: (WelvoNixTab) -> Unit,
    val pages: List<ComposableLambda>,
    val onPageSettled: (Int) -> Unit,
)

private val PagerContent: @Composable (PagerInputs) -> Unit = { inputs ->
    val scope = rememberCoroutineScope()
    val pagerState = inputs.pagerState
    LaunchedEffect(pagerState) {
        // snapshotFlow emits only when settledPage changes, so settling again on the same page is
        // not reported twice; collection restarts when a different PagerState is passed.
        snapshotFlow { pagerState.settledPage }.collect { inputs.onPageSettled(it) }
    }
    Column(inputs.modifier) {
        Row {
            for (tab in inputs.tabItems) {
                val title = when (tab) {
                    WelvoNixTab.CouponList -> CouponStrings.coupon_tab_list
                    WelvoNixTab.CollectedCouponList -> CouponStrings.coupon_tab_mine
                    WelvoNixTab.CouponHistory -> CouponStrings.coupon_tab_history
                }
                Text(stringResource(title), Modifier.clickable {
                    // Example: on page 0, tapping the tab whose page is 2 calls onTabSelected and
                    // then jumps to page 2 without animation; tapping the page-0 tab only calls
                    // onTabReselected.
                    if (tab.page == pagerState.currentPage) {
                        inputs.onTabReselected(tab)
                    } else {
                        inputs.onTabSelected(tab)
                        scope.launch { pagerState.scrollToPage(tab.page) }
                    }
                }.padding(8.dp))
            }
        }
        // A page index beyond the list's three entries draws nothing.
        HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
            inputs.pages.getOrNull(page)?.invoke(currentComposer, 0)
        }
    }
}
