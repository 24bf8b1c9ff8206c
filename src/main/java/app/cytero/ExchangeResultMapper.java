package app.cytero;

import com.torlanix.data.model.cytero.CyteRoStatusList;
import com.torlanix.module.coupon.service.CouponCodeDataSource;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Maps a value with the given function; {@code kind} selects the variant. */
public final class ExchangeResultMapper<T, R> implements Function<T, R> {

    public final int kind;
    public final Function1<T, R> mapper;

    public ExchangeResultMapper(Function1<T, R> mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public R apply(T value) {
        // Every kind returns the mapper's result unchanged, so kind does not alter the mapping.
        switch (kind) {
            case 0:
                return mapper.invoke(value);
            default: {
                CyteRoStatusList defaultStatusList = CouponCodeDataSource.defaultStatusList;
                return mapper.invoke(value);
            }
        }
    }
}
