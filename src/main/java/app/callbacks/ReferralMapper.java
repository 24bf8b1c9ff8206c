/*
 * Turns a Kotlin RefereeInsertMapper into an RxJava Function. apply invokes the mapper and casts
 * its output to RefereeInsertResult, the type that RefereeBindingObserver reads from its binding.
 */
package app.callbacks;

import io.reactivex.functions.Function;

import app.referee.RefereeInsertResult;

import kotlin.jvm.functions.Function1;

public final class ReferralMapper implements Function {
    public final Function1 mapper;

    public ReferralMapper(RefereeInsertMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        return (RefereeInsertResult) mapper.invoke(value);
    }
}
