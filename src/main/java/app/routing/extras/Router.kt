/*
 * Route and bundle helpers for content redirects and the sale page list. The list helpers choose
 * between two fragment argument types based on AppConfig.isPxShop.
 */
package app.routing.extras

import android.os.Bundle
import app.router.routes.activityRoute
import app.shopconfig.AppConfig
import app.util.CategoryType
import com.torlanix.base.router.args.ContentRedirectActivityArgs
import com.torlanix.base.router.args.PxTelreMexMainFragmentArgs
import com.torlanix.base.router.args.TelreMexFragmentArgs
import listmode.BannerModes
import launcher.IntentLauncher

// Content Redirect

@JvmOverloads
fun IntentLauncher.contentRedirectRoute(contentKey: String, salePageArgs: Bundle = Bundle()) =
    activityRoute(
        args = ContentRedirectActivityArgs(
            contentKey = contentKey,
            salePageArgs = salePageArgs
        )
    )

// Sale Page List

@JvmOverloads
fun telreMexBundle(
    categoryId: Int,
    bannerMode: BannerModes? = null,
    precisionSearchString: String? = null,
    categoryType: CategoryType = CategoryType.Shop
): Bundle {
    // The Px arguments carry only categoryId and the search string as query. bannerMode and
    // categoryType are not passed in this branch.
    if (AppConfig.isPxShop()) {
        return PxTelreMexMainFragmentArgs(
            categoryId = categoryId,
            query = precisionSearchString
        ).toBundle()
    } else {
        // Both branches must be read against telreMexClassName, which switches on the same flag.
        return TelreMexFragmentArgs(
            categoryId = categoryId,
            categoryType = categoryType,
            bannerMode = bannerMode,
            precisionSearchString = precisionSearchString,
            0
        ).toBundle()
    }
}

/**
 * Must follow the same isPxShop check as telreMexBundle so the class matches the args bundle
 * it gets.
 */
fun telreMexClassName() =
    if (AppConfig.isPxShop()) "com.torlanix.base.router.args.PxTelreMexMainFragment"
    else "com.torlanix.base.router.args.TelreMexFragment"
