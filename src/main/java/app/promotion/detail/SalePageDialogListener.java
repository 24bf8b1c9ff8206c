/*
 * Opens the sale page of the given short sale page when any dialog button is clicked. The route is
 * built from the sale page id and the detail fragment's route extras. Navigation starts from that
 * fragment's activity.
 */
package app.promotion.detail;

import android.content.DialogInterface;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.module.promotion.ui.v1.PromoteActivityDetailFragmentV2;
import com.torlanix.module.promotion.ui.v1.PromoteDetailController;

import app.routing.extras.SalePageRouter;

public final class SalePageDialogListener implements DialogInterface.OnClickListener {

    public final PromoteDetailController controller;

    public final SalePageShort salePage;

    public SalePageDialogListener(PromoteDetailController controller, SalePageShort salePage) {
        this.controller = controller;
        this.salePage = salePage;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        int salePageId = salePage.SalePageId;

        // The fragment is read from the controller at click time, so it must still be attached to
        // an activity then.
        PromoteActivityDetailFragmentV2 fragment = controller.fragment;
        SalePageRouter.create(salePageId, fragment.routeExtra).navigate(fragment.getActivity(), null);
    }
}
