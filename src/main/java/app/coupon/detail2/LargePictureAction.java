/*
 * Opens a full-size picture of the coupon's image through an implicit VIEW intent. The image URL
 * is put in a one-entry bundle under the large-picture argument key. The scheme comes from app
 * string resources, and the route is built with the DEFAULT category and started from the view's
 * context.
 */
package app.coupon.detail2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import baseres.StringResources;
import kotlin.Unit;
import navigator.AppResources;
import navigator.RouteBuilder;
import navigator.RouteIntent;

import kotlin.jvm.functions.Function0;

public final class LargePictureAction implements Function0<Unit> {

    public final CouponDetailView detailView;

    public LargePictureAction(CouponDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final Unit invoke() {
        CouponDetailView view = detailView;
        Context context = view.getContext();
        String imageUrl = view.coupon.imageUrl;
        Resources resources = AppResources.resources;
        // The key must match what the large-picture screen reads, since the URL is passed only
        // through this bundle entry.
        Bundle bundle = androidx.compose.foundation.text.OneStringBundle.of(
                "com.torlanix.base.utils.navigator.argument.provider.LargePictureArgumentProvider.ImageUrl",
                imageUrl);
        Object[] args = {AppResources.resources.getString(StringResources.scheme_large_picture)};
        Intent intent = new Intent("android.intent.action.VIEW");
        RouteIntent route = RouteBuilder.build(RouteIntent.Companion, args, intent, "android.intent.category.DEFAULT", bundle);
        // The same VIEW intent is assigned to the route before start, so the route launches that
        // intent.
        route.intent = intent;
        route.start(context);
        return Unit.INSTANCE;
    }
}
