/*
 * Keeps one shared LiveData of the shopping cart item count and updates it from two paths: a
 * suspending call that runs on the IO dispatcher, and an Rx request that runs through
 * composeWithScheduler. Both paths parse the count, which arrives as a string. The Rx path also
 * treats any non-null Callback as a LoginFinishEvent and marks that event's activity view model as
 * ready to finish.
 */
package app.helper

import androidx.lifecycle.MutableLiveData
import api.coroutines.GetShoppingCartItemCount
import app.callbacks.composeWithScheduler
import app.rx.SubscriberBase
import app.shopconfig.AppConfig
import com.torlanix.base.api.TorlaNixApiClientV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.bridge.LoginFinishEvent

object ShoppingCartCountHelper {

    /**
     * Written only with postValue, so either path can update it from a background thread.
     */
    val shoppingCartItemCount = MutableLiveData<Int>()

    /**
     * Blank text leaves the LiveData unchanged and returns 0. Non-numeric text posts 0 and returns
     * 0. For example, "" returns 0 without posting, "abc" posts 0, and "5" posts 5 and returns 5.
     */
    suspend fun getAndUpdateShoppingCartItemCount(shopId: Int) = withContext(Dispatchers.IO) {
        val countString = GetShoppingCartItemCount(shopId).invoke()
        if (countString.isNotBlank()) {
            val count = countString.toIntOrNull() ?: 0
            shoppingCartItemCount.postValue(count)
        }
        return@withContext countString.toIntOrNull() ?: 0
    }

    fun refreshShoppingCartCount(callback: Callback?) {
        val shopId = AppConfig.getShopId()
        TorlaNixApiClientV2.getWebApiService().getShoppingCartItemCount(shopId.toString())
            .compose(composeWithScheduler())
            .subscribeWith(object : SubscriberBase<String>() {
                override fun onNext(count: String) {
                    // Unlike the suspending path, a non-numeric count here leaves the LiveData
                    // unchanged instead of posting 0.
                    val intCount = count.toIntOrNull()
                    if (intCount != null) {
                        shoppingCartItemCount.postValue(intCount)
                    }
                    callback?.let {
                        // Callback declares no members, so the finish flag and ready state are
                        // read from the LoginFinishEvent after this cast.
                        val finishEvent = it as LoginFinishEvent
                        finishEvent.activity.viewModel.apply {
                            finishFlag = finishEvent.flag
                            isReadyToFinish.value = true
                        }
                    }
                }
            })
    }

    interface Callback
}
