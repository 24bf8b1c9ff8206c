/*
 * Adapts an AppEnableStatusMapper Function1 to RxJava's Function; apply runs it and casts the
 * result to ShopStatus, so any other result type throws ClassCastException.
 */
package app.callbacks;

import com.torlanix.data.model.shopapp.ShopStatus;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ShopStatusFunction implements Function {

    public final Function1 mapper;

    public ShopStatusFunction(AppEnableStatusMapper appEnableStatusMapper) {
        this.mapper = appEnableStatusMapper;
    }

    public final Object apply(Object response) {
        return (ShopStatus) this.mapper.invoke(response);
    }
}
