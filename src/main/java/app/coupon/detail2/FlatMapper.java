package app.coupon.detail2;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

import reactive.ObservableResult;

/**
 * Index 0 stores the incoming list as the target data's locations and returns that same data. Any
 * other index treats target as a Function1 and passes it to FunctionCaller.call.
 */
public final class FlatMapper implements Function<Object, Object> {
    public final int index;
    public final Object target;

    public FlatMapper(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object apply(Object thing) {
        switch (this.index) {
            case 0:
                CouponDetailPresenter.CouponDetailData data =
                        (CouponDetailPresenter.CouponDetailData) this.target;
                data.locations = (List) thing;
                return data;
            default:
                return (org.reactivestreams.Publisher) androidx.camera.camera2.internal.FunctionCaller.call((Function1) this.target, "$tmp0", thing, "p0", thing);
        }
    }
}
