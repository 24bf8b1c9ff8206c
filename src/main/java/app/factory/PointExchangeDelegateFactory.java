/*
 * Provider that assembles a PointExchangeDelegate. Each get pulls a presenter from its provider,
 * creates an empty delegate and assigns the presenter before returning it.
 */
package app.factory;

import injection.Provider;

import pointexchange.PointExchangeDelegate;
import pointexchange.PointExchangePresenter;

import providers.InstanceProvider;

public final class PointExchangeDelegateFactory implements Provider {
    public final InstanceProvider<PointExchangePresenter> presenterProvider;

    public PointExchangeDelegateFactory(InstanceProvider<PointExchangePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Object get() {
        PointExchangePresenter pointExchangePresenter = presenterProvider.get();
        PointExchangeDelegate delegate = new PointExchangeDelegate();
        // The presenter is set as a field after construction, so the delegate holds none until
        // this line runs.
        delegate.presenter = pointExchangePresenter;
        return delegate;
    }
}
