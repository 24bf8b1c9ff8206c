/*
 * Builds the application-level object graph once, in its constructor, by wrapping each factory in
 * DoubleCheck.provider and storing the result in a public final field. Activity and fragment
 * components read these fields to build their own providers and the coupon data source.
 * Construction order matters: a provider that takes others as inputs is created after them, so it
 * receives non-null references.
 */
package di;

import app.cms.AppModule;
import app.callbacks.AppRegisterDateStore;
import app.callbacks.LoginConfig;
import app.cytero.CyteRoPreferences;
import injection.DoubleCheck;
import com.torlanix.module.coupon.service.CouponRelay;
import providers.InstanceProvider;
import coupon.core.CouponAnalytics;
import coupon.core.CouponRelayFactory;
import coupon.core.MsgManager;
import app.prefs.PreferencesWrapper;
import coupon.core.PreferencesWrapperFactory;
import coupon.core.Tracker;

public final class AppComponent
  implements CouponComponent
{
  public final InstanceProvider<String> apiHostProvider;
  public final InstanceProvider<MsgManager> accountProvider;
  public final AppComponent component = this;
  public final ContextFactory contextFactory;
  public final InstanceProvider<CyteRoPreferences> httpSettingsProvider;
  public final AppModule module;
  public final InstanceProvider<AppRegisterDateStore> networkClientProvider;
  public final InstanceProvider<CouponAnalytics> searchListenerProvider;
  public final InstanceProvider<LoginConfig> settingsProvider;
  public final InstanceProvider<Integer> shopIdProvider;
  public final InstanceProvider<PreferencesWrapper> tokenProvider;
  public final InstanceProvider<Tracker> trackerProvider;
  public final InstanceProvider<CouponRelay> couponServiceProvider;

  public AppComponent(AppModule paramAppModule)
  {
    this.module = paramAppModule;

    // Created first because couponServiceProvider below takes it as an input.
    this.networkClientProvider = DoubleCheck.provider(new NetworkClientFactory(paramAppModule));

    // Kept unwrapped and shared by httpSettingsProvider and tokenProvider, so each direct get on
    // it asks AppContainer for the current context.
    this.contextFactory = new ContextFactory(paramAppModule);

    this.httpSettingsProvider = DoubleCheck.provider(new HttpSettingsFactory(paramAppModule, this.contextFactory));

    // Needs networkClientProvider and httpSettingsProvider to be assigned already; moving this
    // line above them would pass null references into the relay factory.
    this.couponServiceProvider = DoubleCheck.provider(new CouponRelayFactory(this.networkClientProvider, this.httpSettingsProvider));

    this.apiHostProvider = DoubleCheck.provider(new ApiHostFactory(paramAppModule));

    this.shopIdProvider = DoubleCheck.provider(new ShopIdFactory(paramAppModule));

    this.settingsProvider = DoubleCheck.provider(new SettingsFactory(paramAppModule));

    this.searchListenerProvider = DoubleCheck.provider(new ShopSearchListenerFactory(paramAppModule));

    this.accountProvider = DoubleCheck.provider(new AccountFactory(paramAppModule));

    // Relies on contextFactory being assigned earlier in this constructor.
    this.tokenProvider = DoubleCheck.provider(new PreferencesWrapperFactory(this.contextFactory));

    this.trackerProvider = DoubleCheck.provider(new EmptyTrackerFactory(paramAppModule));
  }
}
