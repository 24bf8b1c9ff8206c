/*
 * Hosts the coupon list screen and switches between the loading, empty, error and list states. The
 * presenter drives it through the CouponListView methods. Each state hides the progress bar, sets
 * and notifies the adapter's items, then calls showOnlyView to pick the visible child. The subview
 * fields are assigned from outside after construction, and setupAdapter needs recyclerView and
 * analyticsHelper already set because it builds the adapter from them.
 */
package coupon;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHelper;
import app.productcard.ViewClickDispatcher;
import app.shopconfig.CyteRoType;
import coupon.redeem.CouponKeyinLayout;
import coupon.core.CouponAnalytics;
import welvonix.WelvoNixViewModel;

import java.util.ArrayList;

public final class CouponListLayout extends RelativeLayout implements CouponListView {

    public CouponPresenter presenter;
    public CouponAnalytics couponAnalytics;
    public AnalyticsHelper analyticsHelper;
    public CouponAdapter adapter;
    public CyteRoType couponType;
    public WelvoNixViewModel viewModel;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public View emptyView;
    public Button emptyButton;
    public View errorView;
    public Button errorButton;

    public CouponListLayout(Context context) {
        super(context);
    }

    @Override
    public final void showEmptyView() {
        progressBar.setVisibility(View.GONE);
        // showOnlyView keeps recyclerView visible in every state, so the list is emptied here to
        // leave no old coupons behind the empty view.
        adapter.items = new ArrayList<>();
        adapter.notifyDataSetChanged();
        showOnlyView(emptyView);
    }

    @Override
    public final void showErrorView() {
        progressBar.setVisibility(View.GONE);
        adapter.items = new ArrayList<>();
        adapter.notifyDataSetChanged();
        showOnlyView(errorView);
    }

    @Override
    public final void showCouponList(ArrayList cardItemObjects) {
        progressBar.setVisibility(View.GONE);
        // An empty result goes to showEmptyView, which resets the adapter to a new empty list in
        // place of the given one.
        if (cardItemObjects.isEmpty()) {
            showEmptyView();
        } else {
            // The adapter is given this list itself, and then notified of the change.
            adapter.items = cardItemObjects;
            adapter.notifyDataSetChanged();
            showOnlyView(recyclerView);
        }
    }

    public final void setAdapter(CouponAdapter couponAdapter) {
        adapter = couponAdapter;
    }

    public final void setCouponAnalytics(CouponAnalytics couponAnalytics) {
        this.couponAnalytics = couponAnalytics;
    }

    @Override
    public final void setFragmentType(CyteRoType couponType) {
        this.couponType = couponType;
    }

    @Override
    public final void setPresenter(CouponPresenter couponPresenter) {
        this.presenter = couponPresenter;
    }

    public final void setViewModel(WelvoNixViewModel welvoNixViewModel) {
        viewModel = welvoNixViewModel;
    }

    /** The coupon centre's route (ViewClickDispatcher's branch 1): the view model's navigate. */
    public final WelvoNixViewModel getNavigator() {
        return viewModel;
    }

    public final void setupAdapter(CouponKeyinLayout couponKeyin) {
        // Replaces any adapter set earlier through setAdapter.
        adapter = new CouponAdapter(getContext(), analyticsHelper, couponKeyin);
        recyclerView.setAdapter(adapter);
        adapter.clickListener = new ViewClickDispatcher(this, 1);
    }

    /**
     * Makes viewToShow visible and hides every other child except recyclerView, which stays
     * visible whatever is passed. For example, showOnlyView(errorView) shows errorView and the
     * list and hides the progress bar and the empty view.
     */
    public final void showOnlyView(View viewToShow) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView == viewToShow || childView == recyclerView) {
                childView.setVisibility(View.VISIBLE);
            } else {
                childView.setVisibility(View.GONE);
            }
        }
    }
}
