/*
 * Lists the stores where a coupon can be used and returns the one the user taps. The screen is
 * built in code as a scrolling column. The coupon's id comes from the "couponId" extra, which is 0
 * when it is absent. Each store in the server's reply adds one two-line row of name and address. A
 * tap sets storeId and storeName as the result and finishes. The request's subscription lives in
 * disposables until onDestroy.
 */
package com.torlanix.module.coupon.uiv2.take

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.composeWithScheduler
import app.rx.newSubscriber
import com.google.gson.annotations.SerializedName
import com.torlanix.R
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.disposables.CompositeDisposable

/**
 * Host of the store choice for a coupon's offline use (route
 * com.torlanix.base.router.args.coupon.CouponStoreChooseActivity): the stores where coupon
 * "couponId" can be used; a tap chooses one and returns to the offline use.
 */
class CouponStoreChooseActivity : AppCompatActivity() {

    /** The stores a coupon can be used at (our path webapi/Coupon/GetCouponStores). */
    class StoreList(@SerializedName("Stores") val stores: List<Store> = emptyList()) {
        class Store(
            @SerializedName("Id") val id: Int = 0,
            @SerializedName("Name") val name: String = "",
            @SerializedName("Address") val address: String = "",
        )
    }

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(rows) })
        // Rows are added only on a successful reply; an empty Stores list leaves the column blank.
        disposables.add(TorlaNixApiClient.instance.apiService.getCouponStores(intent.getLongExtra("couponId", 0L))
            .composeWithScheduler("getCouponStores(...)")
            .subscribeWith(newSubscriber { list: StoreList ->
                list.stores.forEach { store ->
                    rows.addView(TextView(this).apply {
                        text = store.name + "\n" + store.address
                        setPadding(16, 24, 16, 24)
                        setOnClickListener {
                            Toast.makeText(context, getString(R.string.coupon_store_chosen, store.name), Toast.LENGTH_SHORT).show()
                            // putExtra returns the launching intent itself, so the result carries
                            // its extras plus storeId (an Int) and storeName.
                            setResult(RESULT_OK, intent.putExtra("storeId", store.id).putExtra("storeName", store.name))
                            finish()
                        }
                    })
                }
            }))
    }

    override fun onDestroy() {
        // Disposes the request, so a late reply cannot add rows to a destroyed screen.
        disposables.clear()
        super.onDestroy()
    }
}
