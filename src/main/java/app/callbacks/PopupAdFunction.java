/*
 * Adapts a CmsHeaderToPopupAd Function1 to RxJava's Function for use in operators such as map;
 * apply casts each result to PopupAdWrapper.
 */
package app.callbacks;

import com.torlanix.popupad.PopupAdWrapper;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class PopupAdFunction implements Function {

    public final Function1 mapper;

    public PopupAdFunction(CmsHeaderToPopupAd cmsHeaderToPopupAd) {
        this.mapper = cmsHeaderToPopupAd;
    }

    public final Object apply(Object data) {
        return (PopupAdWrapper) this.mapper.invoke(data);
    }
}
