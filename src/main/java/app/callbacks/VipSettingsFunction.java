/*
 * Adapts a VipSettingsDataMapper Function1 to RxJava's Function; apply runs it and casts the
 * result to VIPMemberDisplaySettingsData, so any other result type throws ClassCastException.
 */
package app.callbacks;

import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class VipSettingsFunction implements Function {

    public final Function1 mapper;

    public VipSettingsFunction(VipSettingsDataMapper vipSettingsDataMapper) {
        this.mapper = vipSettingsDataMapper;
    }

    public final Object apply(Object settings) {
        return (VIPMemberDisplaySettingsData) this.mapper.invoke(settings);
    }
}
