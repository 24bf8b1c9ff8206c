/*
 * Adapts a SidebarDataMapper, held as a Kotlin Function1, to an RxJava Function: apply hands the
 * mapper and the incoming list to FunctionCaller.call and casts the result to SidebarData.
 */
package app.sidebar;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function {

    public final Function1 mapper;

    public ResultMapper(SidebarDataMapper sidebarDataMapper) {
        this.mapper = sidebarDataMapper;
    }

    @Override
    public final Object apply(Object list) {
        return (SidebarData) androidx.camera.camera2.internal.FunctionCaller.call(mapper, "$tmp0", list, "p0", list);
    }
}
