/*
 * Builds the activity-level graph on top of an AppComponent. The activity and the list listener
 * are wrapped with InstanceFactory so they can feed factories, and three DoubleCheck-wrapped
 * providers are built from them together with app-level providers. createCouponService assembles a
 * new CouponCodeDataSource on each call from the app graph's relay, preferences, API host, shop id
 * and login config. The AppComponent must be fully constructed first, because its provider fields
 * are read here.
 */
package di;

import android.app.Activity;

import app.dialog.listeners.CouponKeyinLayoutFactory;
import app.dialog.listeners.TicketViewFactory;
import app.rx.CompositeDisposableHelper;
import app.shopconfig.CyteRoType;
import injection.DoubleCheck;
import injection.InstanceFactory;
import coupon.redeem.CouponKeyinLayout;
import com.torlanix.module.coupon.service.CouponCodeDataSource;
import com.torlanix.module.coupon.ui.list.CouponListFragment;
import com.torlanix.module.coupon.ui.list.CouponListFragmentFactory;
import providers.InstanceProvider;
import couponapi.CouponApiErrorHandler;
import com.torlanix.module.coupon.ui.view.ticket.CouponTicketView;

public final class CouponActivityComponent
{
  public final AppComponent component;
  public final InstanceFactory<Activity> activityModule;
  public final InstanceProvider<CouponKeyinLayout> viewPresenterProvider;
  public final InstanceProvider<CouponTicketView> ticketProvider;
  public final InstanceProvider<CouponListFragment> listPresenterProvider;

  public CouponActivityComponent(AppComponent paramAppComponent, Activity paramActivity, Boolean paramBoolean, CompositeDisposableHelper paramCompositeDisposableHelper, CouponListFragment.Listener paramListener, CyteRoType paramCyteRoType)
  {
    this.component = paramAppComponent;

    // The raw activity becomes a provider, so factories can take it like any other dependency.
    InstanceFactory localInstanceFactory = InstanceFactory.create(paramActivity);
    this.activityModule = localInstanceFactory;

    this.viewPresenterProvider = DoubleCheck.provider(new CouponKeyinLayoutFactory(localInstanceFactory, paramAppComponent.accountProvider));

    this.ticketProvider = DoubleCheck.provider(new TicketViewFactory(this.activityModule));
    this.listPresenterProvider = DoubleCheck.provider(new CouponListFragmentFactory(this.activityModule, paramAppComponent.searchListenerProvider, paramAppComponent.couponServiceProvider,
      InstanceFactory.create(paramListener)));
  }

  public final CouponCodeDataSource createCouponService()
  {
    AppComponent localAppComponent = this.component;

    // The shop id is unboxed with intValue, and a fresh CouponApiErrorHandler is built around the
    // API host on every call.
    return new CouponCodeDataSource(localAppComponent.couponServiceProvider.get(), localAppComponent.httpSettingsProvider.get(),
      new CouponApiErrorHandler(localAppComponent.apiHostProvider.get()), localAppComponent.shopIdProvider.get().intValue(), localAppComponent.settingsProvider.get());
  }
}
