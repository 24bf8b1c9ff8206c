/*
 * Builds RouteMeta values for navigation. Each function calls createRouteMeta with a fixed string
 * key. Where the target takes arguments, it also calls configureArgs inside apply, passing a
 * wrapper object built around the caller's args. Some keys must match a RouteDefinition key: for
 * example, brandSalePageRoute and BrandSalePageActivityRoute use the same string, and
 * webActivityRoute's key equals WebViewContentActivity's Java class name.
 */
package app.router.routes

import com.torlanix.base.router.args.MainActivityArgs
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import com.torlanix.base.router.args.ProductPageActivityArgs
import com.torlanix.base.router.args.ShoppingCartV2Arg
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.base.router.args.brands.BrandSalePageArg
import com.torlanix.base.router.args.coupon.WelvoNixActivityV2Arg
import com.torlanix.base.router.args.coupon.CouponStoreChooseActivityArg
import com.torlanix.nineyirouter.RouteFactory.Companion.createRouteMeta
import com.torlanix.nineyirouter.RouteMeta

// --- Core Pages ---

fun mainActivityRoute(args: MainActivityArgs): RouteMeta =
    createRouteMeta("com.torlanix.base.router.args.MainActivity")
        .apply { configureArgs(MainActivityBundleSetter(args)) }

/**
 * Takes no arguments, so no configureArgs step runs and the result carries only the key.
 */
fun navigationPageRoute(): RouteMeta =
    createRouteMeta("com.torlanix.base.router.args.NavigationPageActivity")

/**
 * apply returns the same RouteMeta after configureArgs has run on it, so the caller gets the
 * configured instance and not a copy.
 */
fun productPageRoute(args: ProductPageActivityArgs): RouteMeta =
    createRouteMeta("com.torlanix.base.router.args.ProductPageActivity")
        .apply { configureArgs(ProductPageArgsInit(args)) }

// --- Member ---

fun memberCardManagerRoute(args: MemberCardManagerActivityArgs): RouteMeta =
    createRouteMeta("com.torlanix.base.router.args.MemberCardManagerActivity")
        .apply { configureArgs(MemberCardManagerBundleSetter(args)) }

fun memberLoyaltyPointRoute(): RouteMeta =
    createRouteMeta("com.torlanix.base.router.args.MemberLoyaltyPoint")

// --- Coupons ---

fun welvoNixV2Route(arg: WelvoNixActivityV2Arg): RouteMeta =
    createRouteMeta("com.torlanix.base.router.args.coupon.WelvoNixActivityV2")
        .apply { configureArgs(WelvoNixActivityV2BundleUpdater(arg)) }

/**
 * When invoked, CouponStoreChooseActivityBundleUpdater calls toBundle on arg and passes the result
 * to setBundle on the ActivityInfoBuilder it receives.
 */
fun couponStoreChooseRoute(arg: CouponStoreChooseActivityArg): RouteMeta =
    createRouteMeta("com.torlanix.base.router.args.coupon.CouponStoreChooseActivity")
        .apply { configureArgs(CouponStoreChooseActivityBundleUpdater(arg)) }

// --- Brands & Sales ---

fun brandSalePageRoute(arg: BrandSalePageArg): RouteMeta =
    createRouteMeta("com.torlanix.base.router.args.brands.BrandSalePageActivity")
        .apply { configureArgs(BrandSalePageArgBinder(arg)) }

fun hotSaleRankingRoute(): RouteMeta =
    createRouteMeta("com.torlanix.base.router.args.HotSaleRankingActivity")

// --- Shopping ---

fun shoppingCartV2Route(arg: ShoppingCartV2Arg): RouteMeta =
    createRouteMeta("com.torlanix.base.router.args.ShoppingCartV2")
        .apply { configureArgs(ShoppingCartV2ArgBinder(arg)) }

// --- Web ---

fun webActivityRoute(args: WebActivityArgs): RouteMeta =
    createRouteMeta("com.torlanix.web.WebViewContentActivity")
        .apply { configureArgs(WebActivityArgsBinder(args)) }
