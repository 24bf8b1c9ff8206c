/*
 * Composable body of the coupon main screen's constraint layout, written as a (Composer, Int)
 * function object. It creates three references and places a navigation top bar, a tab pager with
 * three tab contents, and a hosted Android view against them. The pager's constraint block depends
 * on the top-bar reference and the spacing, and is remembered in the composer so it is rebuilt
 * only when either changes. Callbacks and tab contents are separate lambda objects built from the
 * activity, tab state, pager state and coroutine scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package coupon.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import composeform.stringResource
import composeform.AndroidView
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import resources.StringResources
import com.torlanix.module.coupon.uiv2.main.AndroidViewFactoryLambda
import com.torlanix.module.coupon.uiv2.main.BottomViewConstraintsLambda
import com.torlanix.module.coupon.uiv2.main.WelvoNixActivityV2
import com.torlanix.module.coupon.uiv2.main.FirstTabContentLambda
import com.torlanix.module.coupon.uiv2.main.HamburgerClickLambda
import com.torlanix.module.coupon.uiv2.main.OnTabSelectedLambda
import com.torlanix.module.coupon.uiv2.main.PagerActionLambda
import com.torlanix.module.coupon.uiv2.main.PagerConstraintsLambda
import com.torlanix.module.coupon.uiv2.main.SecondTabContentLambda
import com.torlanix.module.coupon.uiv2.main.TabActionLambda
import com.torlanix.module.coupon.uiv2.main.ThirdTabContentLambda
import com.torlanix.module.coupon.uiv2.main.TopBarConstraintsLambda
import coupon.res.CouponStrings as CouponStringResources
import com.torlanix.module.coupon.uiv2.main.WelvoNixTabState as CouponMainTabState
import coupontabs.CouponTabPager
import kotlinx.coroutines.CoroutineScope
import topbar.NavigationTopBar

/**
 * Content of the coupon main constraint layout: top bar, tab pager and a hosted Android view.
 *
 * @param onLayoutChanged Called when the layout helpers changed during composition
 */
class WelvoNixContentLambda(
    val scope: ConstraintLayoutScope,
    val onLayoutChanged: () -> Unit,
    val activity: WelvoNixActivityV2,
    val spacing: Float,
    val pagerState: PagerState,
    val tabState: CouponMainTabState,
    val coroutineScope: CoroutineScope,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    operator override fun invoke(
        composer: Composer,
        changedBits: Int,
    ) {
        // The whole body is skipped only when the masked change bits equal 2 and the composer
        // reports it may skip. Otherwise every child is emitted again.
        if (((changedBits and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val layoutScope = scope
            // The hash is captured before reset, so the check at the end can tell whether this
            // pass changed the layout helpers.
            val helpersHashCode = layoutScope.helpersHashCode
            // Reset runs before createRefs, so the references come from a fresh scope on each
            // pass.
            layoutScope.reset()
            val references = layoutScope.createRefs()
            // The references are taken in order: top bar, pager, then the hosted Android view.
            val topBarRef = references.component1()
            val pagerRef = references.component2()
            val viewRef = references.component3()
            val couponActivity = activity
            NavigationTopBar(
                with(layoutScope) { Modifier.constrainAs(topBarRef, TopBarConstraintsLambda) },
                stringResource(CouponStringResources.coupon_area, composer, 0),
                stringResource(StringResources.icon_hamburger, composer, 0),
                HamburgerClickLambda(couponActivity),
                composer,
                0,
                0,
            )
            // The group scopes the remembered constraint block, so rememberedValue and
            // updateRememberedValue read and write the same slot on every pass.
            composer.startReplaceableGroup(675953644)
            // Uses or rather than ||, so both changed checks run on every pass and neither is
            // short-circuited.
            val changed = composer.changed(topBarRef) or composer.changed(spacing)
            var constrainBlock = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, as on the first composition.
            // Either that or a changed input builds and stores a new block.
            if (changed || constrainBlock == Composer.Empty) {
                constrainBlock = PagerConstraintsLambda(topBarRef, spacing)
                composer.updateRememberedValue(constrainBlock)
            }
            composer.endReplaceableGroup()
            val pagerModifier = with(layoutScope) { Modifier.constrainAs(
                pagerRef,
                constrainBlock as ConstrainScope.() -> Unit,
            ) }
            CouponTabPager(
                pagerModifier,
                pagerState,
                couponActivity.welvoNixViewModel.tabItems,
                OnTabSelectedLambda(couponActivity),
                TabActionLambda(couponActivity),
                composableLambda(
                    composer,
                    117519330,
                    true,
                    FirstTabContentLambda(couponActivity, tabState, coroutineScope, pagerState),
                ),
                composableLambda(
                    composer,
                    -947447901,
                    true,
                    SecondTabContentLambda(couponActivity, tabState, coroutineScope, pagerState),
                ),
                composableLambda(
                    composer,
                    -2012415132,
                    true,
                    ThirdTabContentLambda(couponActivity, coroutineScope, pagerState),
                ),
                PagerActionLambda(couponActivity),
                composer,
                14352384,
                0,
            )
            val viewModifier = with(layoutScope) { Modifier.constrainAs(viewRef, BottomViewConstraintsLambda) }
            AndroidView(AndroidViewFactoryLambda(couponActivity), viewModifier, null, composer, 0, 4)
            // Runs after all three children are emitted. If the helpers hash differs from the
            // start value, the caller is notified.
            if (layoutScope.helpersHashCode != helpersHashCode) {
                onLayoutChanged()
            }
        }
    }
}
