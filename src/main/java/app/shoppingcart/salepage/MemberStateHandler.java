/*
 * Reacts to a member state check for the shopping cart activity. A busy system takes precedence:
 * it shows a non-cancelable alert whose only button runs LogoutCancelListener. Otherwise, when
 * logout is required, it records an analytics event, logs out, clears the stored login state and
 * navigates to the default route. When neither flag is set nothing happens.
 */
package app.shoppingcart.salepage;

import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

/**
 * Shows the system busy alert, or logs the member out and leaves the cart.
 */
public final class MemberStateHandler implements cartevents.LogoutListener {

   public final ShoppingCartActivity activity;

   public MemberStateHandler(ShoppingCartActivity activity) {
      this.activity = activity;
   }

   public final void onMemberStateChecked(boolean shouldLogout, boolean isSystemBusy) {
      ShoppingCartActivity activity = this.activity;

      // Checked before shouldLogout, so when both flags are true the alert is shown and the member
      // is not logged out.
      if (isSystemBusy) {
         java.lang.String systemBusyText = activity.getString(baseres.BaseStrings.alert_system_busy);
         int ok = baseres.BaseStrings.ok;
         LogoutCancelListener logoutCancelListener = new LogoutCancelListener(this);
         java.lang.String string1 = activity.getString(ok);
         androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
         com.torlanix.base.views.dialog.AlertDialogFragment alertDialogFragment = new com.torlanix.base.views.dialog.AlertDialogFragment();
         android.os.Bundle bundle = androidx.camera.core.impl.TwoStringBundle.of("title", null, "message", systemBusyText);
         bundle.putBoolean("cancelable", false);
         bundle.putString("positiveButtonText", string1);
         bundle.putString("negativeButtonText", null);
         alertDialogFragment.setArguments(bundle);
         alertDialogFragment.positiveListener = logoutCancelListener;
         alertDialogFragment.negativeListener = null;
         alertDialogFragment.show(supportFragmentManager, "com.torlanix.dialogs.alertDialog");
      } else if (shouldLogout) {
         analytics.AnalyticsTracker analyticsTrackerInstance = analytics.AnalyticsTracker.Companion.getInstance();
         java.lang.String string1 = activity.getString(gares.GaStrings.ga_category_ui_action);
         java.lang.String action_member = activity.getString(gares.GaStrings.ga_action_member);
         java.lang.String label_logout = activity.getString(gares.GaStrings.ga_label_logout);
         analyticsTrackerInstance.sendEvent(string1, action_member, label_logout);
         // The analytics event is sent first, then the login manager logs out and the activity's
         // login state is cleared before leaving for the default route.
         settings.AppSettings.getInstance().getLoginManager().logout();
         loginutil.ActivityUtils.clearLoginState(activity);
         launcher.IntentLauncher.defaultRoute().navigate(activity, null);
      }
   }
}
