package app.callbacks;

import io.reactivex.functions.Function;

import app.referee.VerificationListener;

import kotlin.jvm.functions.Function1;

public final class ReferralMapper implements Function {
    public final Function1 mapper;

    public ReferralMapper(RefereeInsertMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        // A mapper result that is not a VerificationListener throws ClassCastException at this
        // cast.
        return (VerificationListener) mapper.invoke(value);
    }
}
