/*
 * Adapts a Kotlin ForcedLogoutVersionMapper into an RxJava Function. apply invokes the mapper and
 * casts its output to List, so a result of another type throws ClassCastException.
 */
package app.callbacks;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListMapperAlt implements Function {
    public final Function1 mapper;

    public ListMapperAlt(ForcedLogoutVersionMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        return (List) mapper.invoke(value);
    }
}
