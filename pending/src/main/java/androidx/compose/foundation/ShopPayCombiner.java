/*
 * Merges a shop pay and shipping response with a payment channel response, as an RxJava
 * BiFunction, into a pair of payment details and cart check parameters. A separate helper combines
 * a Dp hash.
 */
package androidx.compose.foundation;

import androidx.compose.ui.unit.Dp;

import com.torlanix.data.model.shoppingcart.v4.PayTypeChannelListResponse;
import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingReturnCode;
import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataActivity;

import api.ReturnCode;

import io.reactivex.functions.BiFunction;

import java.util.Collections;
import java.util.List;

public final class ShopPayCombiner implements BiFunction {
    public ShopPayCombiner() {
    }

    /**
     * Dp.hashCode_impl plus i, then times i2, with int overflow wrapping.
     */
    public static int combineDpHash(float f, int i, int i2) {
        return (Dp.hashCode_impl(f) + i) * i2;
    }

    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object obj, Object obj2) {
        int i = AbsShoppingCartDataActivity.l;
        // Arguments must come in this order, shop response first; swapped inputs throw
        // ClassCastException.
        ShopPayShippingReturnCode shopPayShippingReturnCode = (ShopPayShippingReturnCode) obj;
        PayTypeChannelListResponse payTypeChannelListResponse = (PayTypeChannelListResponse) obj2;
        // Each list falls back to an empty list unless its response code maps to API0001 and its
        // data is non-null, so a failed call yields empty lists rather than null.
        List payTypeList = ReturnCode.from(shopPayShippingReturnCode.getReturnCode()) == ReturnCode.API0001 && shopPayShippingReturnCode.getData() != null ? shopPayShippingReturnCode.getData().getShopPayTypeDisplaySettingDetailList() : Collections.emptyList();
        List channelList = ReturnCode.from(payTypeChannelListResponse.getReturnCode()) == ReturnCode.API0001 && payTypeChannelListResponse.getData() != null ? payTypeChannelListResponse.getData().getPayTypeChannelList() : Collections.emptyList();
        // Uses the same shop response and check as the pay type list, so the two are either both
        // empty or both read from one data object.
        List shippingTypeList = ReturnCode.from(shopPayShippingReturnCode.getReturnCode()) == ReturnCode.API0001 && shopPayShippingReturnCode.getData() != null ? shopPayShippingReturnCode.getData().getShopShippingTypeDisplaySettingDetailList() : Collections.emptyList();
        // Pay types and channels form the first element, shipping types the second.
        return new common.Pair<>(new checkout.PayTypeDetails(payTypeList, channelList), new checkout.CartCheckParams(shippingTypeList));
    }
}
