/*
 * Fulfils the AppEnvironment contract from the static references in AppContextHolder. Resources
 * and context come from the stored context, logos from the stored application, and the app name is
 * a fixed string. Both references must be set before any call.
 */
package app.callbacks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import environment.AppEnvironment;

public final class AppResourcesProvider implements AppEnvironment {

    @Override
    public final Resources getResources() {
        return AppContextHolder.context.getResources();
    }

    @Override
    public final Drawable getLogoDrawable() {
        return AppContextHolder.application.getResources().getDrawable(DrawableRes.logo_nav);
    }

    @Override
    public final Drawable getBrandLogoDrawable() {
        return AppContextHolder.application.getResources().getDrawable(DrawableRes.shoplogo_brand);
    }

    @Override
    public final Context getContext() {
        return AppContextHolder.context;
    }

    @Override
    public final String getAppName() {
        return "ExampleShop";
    }
}
