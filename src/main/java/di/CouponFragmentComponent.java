/*
 * Fragment-level counterpart of the activity component. The fragment is wrapped by InstanceFactory
 * and combined with the app graph's accountProvider and searchListenerProvider to build two
 * DoubleCheck-wrapped providers. createCouponService hands back a CouponCodeDataSource built with
 * no arguments.
 */
package di;

import androidx.fragment.app.Fragment;

import app.rx.CompositeDisposableHelper;
import app.shopconfig.CyteRoType;
import injection.DoubleCheck;
import injection.InstanceFactory;
import coupon.CouponListLayout;
import coupon.CouponViewProvider;
import coupon.RecyclerAdapterProvider;
import coupon.redeem.CouponKeyinLayout;
import com.torlanix.module.coupon.service.CouponCodeDataSource;
import providers.InstanceProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class CouponFragmentComponent
{
  public final AppComponent component;
  public final InstanceFactory<Fragment> fragmentModule;
  public final InstanceProvider<CouponKeyinLayout> presenterProvider;
  public final InstanceProvider<CouponListLayout> viewModelProvider;

  public CouponFragmentComponent(AppComponent paramAppComponent, Fragment paramFragment, Boolean paramBoolean, CompositeDisposableHelper paramCompositeDisposableHelper, CompositeDisposable paramCompositeDisposable, CyteRoType paramCyteRoType)
  {
    this.component = paramAppComponent;

    // Wrapping the fragment lets the factories below receive it through the same provider
    // interface as app-level values.
    InstanceFactory localInstanceFactory = InstanceFactory.create(paramFragment);
    this.fragmentModule = localInstanceFactory;

    // Built from the same app-level accountProvider that the activity component uses for its
    // key-in layout provider.
    this.presenterProvider = DoubleCheck.provider(new RecyclerAdapterProvider(localInstanceFactory, paramAppComponent.accountProvider));

    this.viewModelProvider = DoubleCheck.provider(new CouponViewProvider(this.fragmentModule, paramAppComponent.searchListenerProvider));
  }

  public final CouponCodeDataSource createCouponService()
  {
    AppComponent localAppComponent = this.component;

    // CouponCodeDataSource reads the member and shop itself (the app graph's values).
    return new CouponCodeDataSource();
  }
}
