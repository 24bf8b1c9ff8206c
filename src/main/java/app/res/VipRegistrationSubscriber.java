/*
 * Handles the VIP member registration item fetched after a positive registration toggle and
 * decides whether to prompt for registration on the shopping cart activity. It shows an alert,
 * with cancelable set false, only when the setting is enabled, has required or custom items, and
 * the member's registration is incomplete; the confirm button goes to a
 * RegistrationDialogClickListener holding the handler and member. A failed request goes to the
 * shared ErrorHandler and is then reported through onFailed.
 */
package app.res;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.callbacks.StringRes2;
import app.cart.RegistrationSettingCallback;
import app.registration.RegistrationSettingChecker;
import app.rx.ErrorHandler;
import app.rx.SubscriberBase;
import app.shoppingcart.salepage.RegistrationDialogClickListener;

import com.torlanix.base.views.dialog.AlertDialogFragment;
import com.torlanix.data.model.brivanor.RegistrationSettingMember;

import com.torlanix.data.model.brivanor.VIPMemberRegistrationSetting;
import com.torlanix.module.shoppingcart.ui.RegistrationSettingHandler;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

public final class VipRegistrationSubscriber extends SubscriberBase {
    public final RegistrationSettingCallback callback;


    public VipRegistrationSubscriber(RegistrationSettingCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        ErrorHandler.handleError(e);
        RegistrationSettingHandler view = (RegistrationSettingHandler) callback;
        view.onFailed();
    }

    @Override
    public final void onNext(Object o) {
        VIPMemberRegistrationSetting item = ((VIPMemberRegistrationSetting)o);
        VIPMemberRegistrationSetting.Data data = item.getData();
        // Each early return here and below ends with no dialog and no call to the handler, unlike
        // onError, which calls onFailed.
        if (data == null) {
            return;
        }

        RegistrationSettingMember member = data.getRegistrationSettingMember();
        RegistrationSettingHandler v = (RegistrationSettingHandler) callback;
        if (!RegistrationSettingChecker.isEnabled(member)) {
            return;
        }

        // Both checks must fail to stop here: a setting with custom items but no required ones
        // still goes on.
        if (!RegistrationSettingChecker.hasRequiredItems(member) && !RegistrationSettingChecker.hasCustomItems(member)) {
            return;
        }

        if (!RegistrationSettingChecker.isIncomplete(member)) {
            return;
        }

        int title;
        int message;

        // Boolean.TRUE.equals treats a null flag as false, so it picks the general texts instead
        // of failing on unboxing.
        boolean isSecure = Boolean.TRUE.equals(member.isInfoSecurityEnable());
        if (isSecure) {
            title = StringRes2.brivanor_setting_registration_shopping_cart_popup_title;
            message = StringRes2.brivanor_setting_registration_shopping_cart_popup_msg;
        } else  {
            title = StringRes2.registration_setting_shopping_cart_dialog_title;
            message = StringRes2.registration_setting_shopping_cart_dialog_subtitle;
        }

        ShoppingCartActivity activity = v.activity;
        String titleText = activity.getString(title);
        String messageText = activity.getString(message);
        int confirmText = StringRes2.registration_setting_shopping_cart_dialog_confirm_button_text;
        RegistrationDialogClickListener listener = new RegistrationDialogClickListener(v, member);

        String confirmLabel = activity.getString(confirmText);
        String cancelLabel = null;
        FragmentManager manager = activity.getSupportFragmentManager();

        AlertDialogFragment dialog = new AlertDialogFragment();
        Bundle args = androidx.camera.core.impl.TwoStringBundle.of("title", titleText, "message", messageText);
        args.putBoolean("cancelable", false);
        args.putString("positiveButtonText", confirmLabel);
        // Only the positive button gets a label and a listener; the negative label and listener
        // are both null.
        args.putString("negativeButtonText", cancelLabel);
        dialog.setArguments(args);
        dialog.positiveListener = listener;
        dialog.negativeListener = null;
        // The fixed tag lets this dialog be found later through the fragment manager's
        // findFragmentByTag.
        dialog.show(manager, "com.torlanix.dialogs.alertDialog");
    }
}
