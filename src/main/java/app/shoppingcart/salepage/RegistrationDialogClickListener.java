/*
 * On the dialog click it navigates to the settings route built from a RegisterMustFillPageInfo
 * wrapping the held registration setting, and then finishes the holder's activity.
 */
package app.shoppingcart.salepage;

/**
 * Opens the member zone settings with the fields the member still has to fill in, then closes the activity.
 */
public final class RegistrationDialogClickListener implements android.content.DialogInterface.OnClickListener {

   public final com.torlanix.module.shoppingcart.ui.CartDataHolder holder;

   public final com.torlanix.data.model.brivanor.RegistrationSettingMember it;

   public RegistrationDialogClickListener(com.torlanix.module.shoppingcart.ui.CartDataHolder holder, com.torlanix.data.model.brivanor.RegistrationSettingMember it) {
      this.holder = holder;
      this.it = it;
   }

   @Override
   public final void onClick(android.content.DialogInterface dialogInterface, int i) {
      com.torlanix.module.shoppingcart.ui.CartDataHolder holder = this.holder;
      android.os.Bundle bundle = holder.activity.routeArgs;
      android.app.Activity activity = holder.activity;
      app.routing.extras.RegisterMustFillPageInfo customParams = new app.routing.extras.RegisterMustFillPageInfo(true, this.it);

      // When the activity has route args they are copied into the new route's args, so the
      // settings page also receives the cart's incoming extras; with none, the route goes out with
      // its defaults only.
      if (bundle != null) {
         com.torlanix.nineyirouter.RouteMeta route = app.routing.extras.BrivaNorSettingRouteDefaultsKt.brivaNorSettingRouteWithDefaults(customParams, 0);
         route.getArgs().putAll(bundle);
         route.navigate(activity, null);
      } else {
         app.routing.extras.BrivaNorSettingRouteDefaultsKt.brivaNorSettingRouteWithDefaults(customParams, 0).navigate(activity, null);
      }

      // Runs on both branches after navigate, so the cart activity is removed once the settings
      // page has been launched.
      activity.finish();
   }
}
