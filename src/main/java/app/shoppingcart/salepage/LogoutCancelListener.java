/*
 * When the dialog button is clicked, hands the shopping cart activity held by its
 * MemberStateHandler to TrackingManager.handleSystemBusy; the dialog and button index are not
 * used.
 */
package app.shoppingcart.salepage;

/**
 * Confirm button of the system busy dialog.
 */
public final class LogoutCancelListener implements android.content.DialogInterface.OnClickListener {

   public final MemberStateHandler dialogHost;

   public LogoutCancelListener(MemberStateHandler dialogHost) {
      this.dialogHost = dialogHost;
   }

   @Override
   public final void onClick(android.content.DialogInterface dialogInterface, int i) {
      MemberStateHandler dialogHost = this.dialogHost;
      app.tracking.TrackingManager.handleSystemBusy(dialogHost.activity);
   }
}
