/*
 * Coupon-code entry view: a vertical layout inflated from the key-in layout, with an input field,
 * a get button and a warning panel. The button handler checks the code and hands it to a
 * CouponCodeContract presenter, directly when the user is logged in and through a login dialog
 * otherwise. The presenter then drives the view back through the CouponKeyinView methods for
 * loading, success, failure, messages and gift dialogs. setPresenter must run before the first
 * click, and showLoading before dismissToast.
 */
package coupon.redeem;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torlanix.data.model.cytero.MemberCouponSetupItem;
import com.torlanix.nineyirouter.Router;

import common.AppStrings;

import app.ui.dialog.GiftCouponDialog;

import dialog.DialogHelper;

import theme.AnalyticsTracker;
import util.DimensionUtils;

import cytero.CouponIds;
import cytero.CouponLayouts;
import cytero.CouponStrings;

import coupon.core.MsgManager;

import coupondetail.CouponDetailRoute;

import app.router.LoginRouteIds;


import drawable.DrawableTint;

import app.toast.ToastHelper;

public final class CouponKeyinLayout extends LinearLayout implements CouponKeyinView, View.OnClickListener {
    public final Button getButton;
    public final EditText inputEditText;
    public final ViewGroup inputPanel;
    public MsgManager msgManager;
    public CouponCodeContract presenter;
    public Toast toast;
    public final ViewGroup warningPanel;

    public CouponKeyinLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // Inflates with this as the parent, so the child views attach here and the findViewById
        // lookups below find them.
        View.inflate(getContext(), CouponLayouts.keyin, this);
        this.warningPanel = (ViewGroup) findViewById(CouponIds.coupon_keyin_warning_panel);
        this.inputPanel = (ViewGroup) findViewById(CouponIds.coupon_keyin_input_panel);
        DrawableTint.applyTint((ImageView) findViewById(CouponIds.warning), getResources().getColor(com.torlanix.R.color.cms_color_black_40), getResources().getColor(com.torlanix.R.color.cms_color_black_40));
        this.inputEditText = (EditText) findViewById(CouponIds.cytero_keyin_input);
        this.inputEditText.setHintTextColor(getResources().getColor(com.torlanix.R.color.cms_color_black_735, getContext().getTheme()));
        // The hint is three string resources joined with no separator.
        this.inputEditText.setHint(getResources().getString(CouponStrings.cytero_keyin_hint_first) + getResources().getString(CouponStrings.cytero_keyin_hint_second) + getResources().getString(CouponStrings.cytero_keyin_hint_third));
        this.getButton = (Button) findViewById(CouponIds.cytero_keyin_get_button);
        AnalyticsTracker.getInstance().styleButton(this.getButton);
        this.getButton.setOnClickListener(this);
    }

    @Override
    public final void showLoginPage() {
        Router.build(LoginRouteIds.routingLoginMainFragment).routeWithCallback(getContext(), null);
    }

    @Override
    public final void dismissToast() {
        // toast is only assigned in showLoading, so calling this first throws a
        // NullPointerException.
        this.toast.cancel();
    }

    @Override
    public final void onClick(View view) {
        String code = this.inputEditText.getText().toString();
        // Only an exactly empty string is rejected; a code of spaces still reaches the presenter.
        if ("".equals(code)) {
            String message = getContext().getString(CouponStrings.cytero_keyin_empty_alert);
            Context context = getContext();
            ToastHelper.showMessage(context, message);
            return;
        }
        if (this.inputEditText.hasFocus()) {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the keyboard is hidden
            // before the request or the dialog.
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(this.inputEditText.getWindowToken(), 0);
            }
        }
        // A logged-in user gets the coupon at once; otherwise a dialog appears whose only button
        // forwards the same code through LoginDialogClickListener, and closing it any other way
        // does nothing.
        if (this.presenter.isLoggedIn()) {
            this.presenter.getCoupon(code);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(CouponStrings.coupon_take_login_dialog_message);
        builder.setPositiveButton(AppStrings.ok, new LoginDialogClickListener(this, code));
        builder.show();
    }

    @Override
    public final void showCollectSuccess() {
        Context context = getContext();
        String message = getContext().getString(CouponStrings.coupon_detail_collect_success);
        ToastHelper.showMessage(context, message);
        // The input is cleared on success and in showMessage but not in showGetFailed, so a failed
        // code stays in the field for editing.
        this.inputEditText.setText("");
    }

    @Override
    public final void showMessage(String message) {
        this.inputEditText.setText("");
        DialogHelper.showDialog(getContext(), message, null);
    }

    @Override
    public final void showLoading() {
        Context context = getContext();
        // Uses the application context and keeps the toast so dismissToast can cancel it later.
        String message = getContext().getString(CouponStrings.cytero_keyin_loading);
        (this.toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT)).show();
    }

    public void setMsgManager(MsgManager msgManager) {
        this.msgManager = msgManager;
    }

    @Override
    public void setPresenter(CouponCodeContract couponCodeContract) {
        this.presenter = couponCodeContract;
    }

    @Override
    public final void showGetFailed() {
        Context context = getContext();
        String message = getContext().getString(CouponStrings.cytero_get_fail_title);
        ToastHelper.showMessage(context, message);
    }

    @Override
    public final void showDirectGiftDialog(String message, MemberCouponSetupItem item) {
        // The dialog gets the coupon's usage start time in milliseconds; both dismiss and confirm
        // clear the input, and confirm also routes to the coupon detail with the coupon's two ids
        // and the direct-gift source tag.
        new GiftCouponDialog(getContext(), item.getUsingStartDateTime().getTimeLong(), true, new GiftCouponDialog.GiftCouponBehavior() {
            @Override
            public final void dismiss() {
                CouponKeyinLayout.this.inputEditText.setText("");
            }

            @Override
            public final String getMessage() {
                return message;
            }

            @Override
            public final void doConfirmNavigation() {
                CouponKeyinLayout.this.inputEditText.setText("");
                CouponDetailRoute.build(item.getCyteRoId(), item.getCyteRoSlaveId(), "arg_from_direct_gift_coupon_list").routeWithCallback(CouponKeyinLayout.this.getContext());
            }
        }).showDialog();
    }

    @Override
    public final void setWarningVisible(boolean visible) {
        if (visible) {
            this.warningPanel.setVisibility(View.VISIBLE);
            return;
        }
        this.warningPanel.setVisibility(View.GONE);
        // Hiding the warning gives the input panel a 15dp top margin and zero side and bottom
        // margins, and showing it again does not undo this; the cast requires the panel's layout
        // params to be LinearLayout ones.
        int topMargin = DimensionUtils.dpToPx(15.0f, getResources().getDisplayMetrics());
        ((LinearLayout.LayoutParams) this.inputPanel.getLayoutParams()).setMargins(0, topMargin, 0, 0);
    }
}
