/*
 * Builds the coupon list view for injection. Each get call takes the fragment and CouponAnalytics
 * from their providers, creates a new CouponListLayout, inflates the my_coupon layout into it and
 * wires its subviews. The background colour, button styling, click listeners, single-column grid
 * and item decoration are set here. The presenter, view model and adapter are not set here, so
 * callers must attach them before the view is used.
 */
package coupon;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import analytics.AnalyticsHelper;
import cms.ColorRes;
import coupon.core.CouponAnalytics;
import coupon.CountryListIds;
import couponres.CouponColors;
import coupon.CouponLayouts;
import injection.Provider;
import providers.InstanceProvider;
import theme.AnalyticsTracker;
import app.uikit.ColorKeys;

public final class CouponViewProvider implements Provider {
    public final InstanceProvider<Fragment> fragmentProvider;
    public final InstanceProvider<CouponAnalytics> couponAnalyticsProvider;

    public CouponViewProvider(InstanceProvider<Fragment> fragmentProvider, InstanceProvider<CouponAnalytics> couponAnalyticsProvider) {
        this.fragmentProvider = fragmentProvider;
        this.couponAnalyticsProvider = couponAnalyticsProvider;
    }

    @Override
    public final Object get() {
        Fragment couponFragment = fragmentProvider.get();
        CouponAnalytics couponAnalytics = couponAnalyticsProvider.get();

        // The fragment must be attached to a context, since both the layout and the inflation use
        // it.
        Context context = couponFragment.getContext();
        CouponListLayout mainView = new CouponListLayout(context);
        View.inflate(context, CouponLayouts.my_coupon, mainView);

        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
        int bgColor = mainView.getResources().getColor(CouponColors.bg_coupon_detail);
        String regularColorKey = ColorKeys.regularColor.name();
        // The resource colour is passed through AnalyticsTracker.resolveColor, and that result
        // becomes the background.
        int bg_grey = analyticsTracker.resolveColor(bgColor);
        mainView.setBackgroundColor(bg_grey);

        // initialize subviews
        mainView.emptyView = mainView.findViewById(CountryListIds.my_coupon_empty);
        // findViewById returns null if the inflated layout has no view with this id, and the
        // styling call that follows would then throw.
        mainView.emptyButton = mainView.findViewById(CountryListIds.my_coupon_empty_button);
        AnalyticsTracker.getInstance().styleButton(mainView.emptyButton);
        // The empty and error listeners hold mainView, so they read couponType, viewModel and
        // presenter when tapped, after the caller has set them.
        mainView.emptyButton.setOnClickListener(new EmptyButtonClickListener(mainView));
        mainView.errorView = mainView.findViewById(CountryListIds.my_coupon_error);
        mainView.errorButton = mainView.findViewById(CountryListIds.coupon_common_action_button);
        AnalyticsTracker.getInstance().styleButton(mainView.errorButton);
        mainView.errorButton.setOnClickListener(new ErrorButtonClickListener(mainView));
        mainView.progressBar = mainView.findViewById(CountryListIds.my_coupon_progressbar);
        mainView.recyclerView = mainView.findViewById(CountryListIds.my_coupon_recyclerview);
        // A GridLayoutManager with a span count of 1 lays the items out in a single column.
        mainView.recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        mainView.recyclerView.addItemDecoration(new CouponItemDecoration());
        // initialize necessary objects:
        // * AnalyticsHelper
        mainView.analyticsHelper = new AnalyticsHelper();
        // * CouponAnalytics
        mainView.setCouponAnalytics(couponAnalytics);

        return mainView;
    }
}
