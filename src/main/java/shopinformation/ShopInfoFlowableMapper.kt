/*
 * Turns each ShopInformation into a Flowable created from a MultiLangShopInfoSource for that
 * information.
 */
package shopinformation

import com.torlanix.data.model.shopintroduction.ShopInformation
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class ShopInfoFlowableMapper :
    Function<ShopInformation, Flowable<MultiLangShopInfo>> {
    override fun apply(info: ShopInformation): Flowable<MultiLangShopInfo> {

        // BUFFER keeps every emitted item until downstream requests it, so none are dropped.
        return Flowable.create(
            com.google.firebase.crashlytics.MultiLangShopInfoSource(info),
            BackpressureStrategy.BUFFER
        )
    }
}
