/*
 * Provider that builds a CouponDetailPresenter from the injected view, context, relay, shop and
 * coupon ids, source string and coupon code data source. Each call to get() reads every provider
 * and creates a new presenter with its own CompositeDisposableHelper. It also passes a lambda that
 * tells whether a member is logged in.
 */
package app.coupon.detail2;

import android.content.Context;

import com.torlanix.module.coupon.service.CouponCodeDataSource;
import com.torlanix.module.coupon.service.CouponRelay;

import couponcore.CouponCodeDataSourceProvider;
import di.ContextFactory;
import injection.Provider;
import injection.InstanceFactory;
import providers.InstanceProvider;
import app.rx.CompositeDisposableHelper;
import app.shopconfig.CouponCenterDebugConfig;

public final class CouponPresenterFactory implements Provider {
    public final CouponDetailModule module;
    public final InstanceProvider<CouponDetailView> viewProvider;
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<CouponRelay> relayProvider;
    public final InstanceProvider<Long> shopIdProvider;
    public final InstanceProvider<Long> couponIdProvider;
    public final InstanceProvider<String> sourceProvider;
    public final InstanceProvider<CouponCodeDataSource> dataSourceProvider;

    public CouponPresenterFactory(
            CouponDetailModule module,
            InstanceProvider viewProvider,
            ContextFactory contextProvider,
            InstanceProvider relayProvider,
            InstanceProvider shopIdProvider,
            InstanceFactory couponIdProvider,
            InstanceProvider sourceProvider,
            CouponCodeDataSourceProvider dataSourceProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.contextProvider = contextProvider;
        this.relayProvider = relayProvider;
        this.shopIdProvider = shopIdProvider;
        this.couponIdProvider = couponIdProvider;
        this.sourceProvider = sourceProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public final Object get() {
        CouponDetailView view = viewProvider.get();
        Context context = contextProvider.get();
        CouponRelay relay = relayProvider.get();
        // The ids are unboxed into long, so a provider returning null throws NullPointerException
        // here.
        long shopId = shopIdProvider.get();
        long couponId = couponIdProvider.get();
        String source = sourceProvider.get();
        CouponCodeDataSource couponCodeDataSource = dataSourceProvider.get();

        // Throws NullPointerException if the module is null; the module is not used otherwise.
        module.getClass();
        // The final lambda reads the member id from private shared preferences each time it is
        // called, and it returns true only for a non-zero id. A missing key defaults to 0 and
        // gives false, while a stored id such as 12345 gives true.
        return new CouponDetailPresenter(
                context,
                view,
                new CompositeDisposableHelper(),
                relay,
                couponId,
                shopId,
                source,
                couponCodeDataSource,
                () -> context.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE).getLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 0L) != 0L
        );
    }
}
