/*
 * Opens a dialog listing the product's applicable activities when the footer below them is tapped.
 * It dismisses any dialog the fragment still holds, then builds a list view with a divider
 * decoration and an adapter filled from the fragment's activity list. Activity clicks are wired
 * back to the fragment through the dialog, and the new dialog is stored on the fragment before it
 * is shown.
 */
package app.product.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppContextHolder;
import app.callbacks.IdRes;
import app.callbacks.LayoutRes;
import app.ui.click.ItemAdapter;
import app.ui.click.ItemClickListener;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

import java.util.ArrayList;

import productactivity.ActivityClickListener;
import productactivity.ActivityDialog;
import productactivity.ActivityItemDecoration;
import productactivity.ActivityListView;
import productactivity.ActivityViewHolder;

import itemmodel.ApplicableActivityFooterModel;

public final class ShowActivityDialogListener implements ItemClickListener<ApplicableActivityFooterModel> {
    public final ProductFirstScreenFragment fragment;

    public ShowActivityDialogListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos, ApplicableActivityFooterModel item) {
        ProductFirstScreenFragment fragment = this.fragment;

        // Dismissing the held dialog first keeps at most one activity dialog on screen; the field
        // is overwritten further down.
        Dialog previousDialog = fragment.activityDialog;
        if (previousDialog != null) {
            previousDialog.dismiss();
        }

        FragmentActivity activity = fragment.getActivity();
        ArrayList<ProductApplicableActivityDetailModel> activities = fragment.applicableActivities;
        ActivityDialog activityDialog = new ActivityDialog(activity);
        ActivityListView view = new ActivityListView(activity);
        // Inflating with attachToRoot true places the layout inside the custom view, so the
        // recycler must then be looked up on that view.
        LayoutInflater.from(view.getContext()).inflate(LayoutRes.layout_product_activity, view, true);
        // The recycler is also stored on the view, because the layout manager and adapter are
        // later set through view.recyclerView.
        RecyclerView recyclerView = view.recyclerView =
                (RecyclerView) view.findViewById(IdRes.layout_product_activity_recyclerview);
        ActivityItemDecoration decoration = new ActivityItemDecoration();
        decoration.divider = new ColorDrawable(-986896);
        // The divider is 1 dp converted to pixels using the application context, for example 3 px
        // on a screen of density 3.
        decoration.dividerHeight = com.google.android.exoplayer2.trackselection.DensityUtils.dpToPx(AppContextHolder.context, 1.0F);
        recyclerView.addItemDecoration(decoration);
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        ItemAdapter adapter = new ItemAdapter<>();
        // Maps the detail model class to its view holder and row layout, with the list view passed
        // as the last argument.
        adapter.register(ProductApplicableActivityDetailModel.class, ActivityViewHolder.class,
                LayoutRes.viewholer_product_activity, view);
        // Rows follow the order of the fragment's list; an empty list opens an empty dialog.
        adapter.items.addAll(activities);
        view.recyclerView.setLayoutManager(manager);
        view.recyclerView.setAdapter(adapter);
        // The fragment becomes the dialog's listener, and the view's click listener is built
        // around the dialog, so activity clicks travel from view to dialog to fragment.
        activityDialog.listener = fragment;
        view.setOnActivityClickListener(new ActivityClickListener(activityDialog));
        activityDialog.setContentView(view);
        // Stored before show so that the next tap can find and dismiss this dialog.
        fragment.activityDialog = activityDialog;
        activityDialog.show();
    }
}
