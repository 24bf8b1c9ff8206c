/*
 * Adapts a ResultMappingFunction, held as a Kotlin Function1, to an RxJava Function: apply passes
 * the mapper and the input to FunctionCaller.call and casts the result to ObservableResult.
 */
package rx;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import reactive.ObservableResult;

public final class Function1Mapper implements Function {
    public final Function1 mapper;

    public Function1Mapper(ResultMappingFunction function1) {

        this.mapper = function1;
    }

    @Override
    public final Object apply(Object it) {
        return (ObservableResult) androidx.camera.camera2.internal.FunctionCaller.call(mapper, "$tmp0", it, "p0", it);
    }
}
