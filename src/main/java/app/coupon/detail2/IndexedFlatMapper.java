package app.coupon.detail2;

import common.CardResult;
import io.reactivex.functions.Function;
import reactive.ObservableResult;

import kotlin.jvm.functions.Function1;

/**
 * Index 0 stores the incoming CardResult as the target data's title pair and returns that same
 * data. Any other index treats target as a Function1 and passes it to FunctionCaller.call.
 */
public final class IndexedFlatMapper implements Function<Object, Object> {
    public final int index;
    public final Object target;

    public IndexedFlatMapper(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object apply(Object thing) {
        switch (this.index) {
            case 0:
                CouponDetailPresenter.CouponDetailData data =
                        (CouponDetailPresenter.CouponDetailData) this.target;
                data.titlePair = (CardResult) thing;
                return data;
            default:
                return (org.reactivestreams.Publisher) androidx.camera.camera2.internal.FunctionCaller.call((Function1) this.target, "$tmp0", thing, "p0", thing);
        }
    }
}
