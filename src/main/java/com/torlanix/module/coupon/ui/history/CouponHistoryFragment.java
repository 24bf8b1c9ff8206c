/*
 * Shows the member's coupon history in a RecyclerView driven by CouponHistoryPresenter, which
 * onCreateView builds and starts with load. The presenter calls back through the CouponHistoryView
 * methods to show or hide the progress view, fill the adapter or show the empty panel. Those
 * callbacks all go through root, so they need onCreateView to have run first. Whether
 * pageSelectListener is already set when the view is inflated decides how the empty page's button
 * navigates.
 */
package com.torlanix.module.coupon.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon.history.CouponHistoryAdapter;
import app.coupon.history.CouponHistoryItemDecoration;
import app.coupon.history.CouponHistoryPresenter;
import app.coupon.history.CouponHistoryView;
import app.coupon.history.CouponListNavigationClickListener;
import app.coupon.routing.CouponRouteResolver;
import app.coupon.routing.WelvoNixTab;
import com.torlanix.R;
import com.torlanix.module.coupon.uiv2.main.filter.CouponPageSelectListener;

import java.util.ArrayList;

/**
 * The member's coupon history (used, expired, given coupons). Inside the coupon centre the
 * centre sets [pageSelectListener] and the empty page's button switches to the coupon list tab;
 * otherwise the button opens the coupon centre through [navigator].
 */
public final class CouponHistoryFragment extends Fragment implements CouponHistoryView {

    /** Opens a coupon centre page by its route name and source. */
    public interface Navigator {
        void navigate(String stop, String source);
    }

    public CouponPageSelectListener pageSelectListener;
    /**
     * The default ignores both arguments and opens the coupon list tab of the coupon centre.
     * Because it uses requireContext and requireActivity, it must run while the fragment is
     * attached.
     */
    public Navigator navigator = (stop, source) ->
            new CouponRouteResolver(requireContext()).resolveWelvoNix(WelvoNixTab.CouponList).routeWithCallback(requireActivity(), null);
    private CouponHistoryPresenter presenter;
    private CouponHistoryAdapter adapter;
    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.coupon_history_fragment, container, false);
        adapter = new CouponHistoryAdapter();
        adapter.context = requireContext();
        adapter.items = new ArrayList<>();
        RecyclerView list = root.findViewById(R.id.coupon_history_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.addItemDecoration(new CouponHistoryItemDecoration());
        list.setAdapter(adapter);
        // pageSelectListener is read here, once, so it must be set before the view is created.
        // Setting it later leaves the button as it was.
        root.findViewById(R.id.coupon_history_empty_button)
                .setOnClickListener(new CouponListNavigationClickListener(this, pageSelectListener != null));
        // The presenter gets the fragment's lifecycle scope, so work launched in it is cancelled
        // when the fragment is destroyed.
        setPresenter(new CouponHistoryPresenter(this, LifecycleOwnerKt.getLifecycleScope(this)));
        presenter.load();
        return root;
    }

    @Override
    public void setPresenter(CouponHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        root.findViewById(R.id.coupon_history_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        root.findViewById(R.id.coupon_history_progress).setVisibility(View.GONE);
    }

    @Override
    public void showCoupons(ArrayList couponArray) {
        // The adapter takes the given list as it is and redraws every row. The empty panel is
        // hidden even when the list has no items.
        adapter.items = couponArray;
        adapter.notifyDataSetChanged();
        root.findViewById(R.id.coupon_history_empty).setVisibility(View.GONE);
    }

    /** No history (an empty message) or the server's message, with the button to the coupon list. */
    @Override
    public void showMessage(String message) {
        // A null or empty message keeps whatever text the message view already holds.
        if (message != null && !message.isEmpty()) ((TextView) root.findViewById(R.id.coupon_history_message)).setText(message);
        root.findViewById(R.id.coupon_history_empty).setVisibility(View.VISIBLE);
    }
}
