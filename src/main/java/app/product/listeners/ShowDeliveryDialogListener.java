/*
 * Shows a delivery-information dialog for the current sale page when the delivery row is tapped.
 * It replaces any delivery dialog the fragment already holds. After the dialog is shown it logs a
 * product-page analytics event for the click.
 */
package app.product.listeners;

import analytics.AnalyticsTracker;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.ui.click.ItemClickListener;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import delivery.DeliveryDialog;
import delivery.DeliveryView;

import itemmodel.DeliveryModel;

import strings.StringResources;

public final class ShowDeliveryDialogListener implements ItemClickListener<DeliveryModel> {
    public final ProductFirstScreenFragment fragment;

    public ShowDeliveryDialogListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos, DeliveryModel item) {
        ProductFirstScreenFragment fragment = this.fragment;
        // Dismissing the held dialog first keeps only one delivery dialog open; the field is
        // replaced below.
        Dialog previousDialog = fragment.deliveryDialog;
        if (previousDialog != null) {
            previousDialog.dismiss();
        }
        FragmentActivity activity = fragment.getActivity();
        SalePageWrapper salePageWrapper = fragment.salePageWrapper;
        DeliveryDialog deliveryDialog = new DeliveryDialog(activity);
        DeliveryView deliveryView = new DeliveryView(activity);
        // The view gets the fragment's sale page wrapper as it stands at tap time.
        deliveryView.salePageWrapper = salePageWrapper;
        deliveryDialog.setContentView(deliveryView);
        // Saved before show so the next tap can dismiss this dialog.
        fragment.deliveryDialog = deliveryDialog;
        deliveryDialog.show();
        AnalyticsTracker.Companion.getInstance();
        // getContext must be non-null here. The event carries only a category and an action, with
        // no label.
        String category = fragment.getContext().getString(StringResources.ga_category_product_page);
        String action = fragment.getContext().getString(StringResources.ga_action_product_page_click_delivery);
        AnalyticsTracker.trackEvent(category, action);
    }
}
