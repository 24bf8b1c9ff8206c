/*
 * Wraps an AppInfoApi.AppInfoMapper as an RxJava Function. apply calls the mapper and casts its
 * result to AppPackageInfo, the type the update-dialog subscribers cast their values to.
 */
package app.callbacks;

import io.reactivex.functions.Function;

import app.appinfo.AppPackageInfo;
import app.callbacks.AppInfoApi.AppInfoMapper;

import kotlin.jvm.functions.Function1;

public final class MessageMapper implements Function {
    public final Function1 mapper;

    public MessageMapper(AppInfoMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        return (AppPackageInfo) mapper.invoke(value);
    }
}
