package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ShoppingCartApiClient
import app.callbacks.composeWithScheduler
import app.shopconfig.AppConfig
import cart.delivery.DeliveryOptionItem
import cart.delivery.DeliveryOptionViewHolder
import cart.delivery.EmptyDeliveryOptionViewHolder
import cart.delivery.OtherOptionBackClickListener
import cart.delivery.PlaceholderDeliveryViewHolder
import com.torlanix.R
import io.reactivex.disposables.CompositeDisposable
import payment.DeliveryOptionRequest

/**
 * The checkout's delivery options: every delivery type the server offers, the chosen one
 * checked; a tap picks another, Done sends the choice to the server and closes, so the
 * checkout's next read shows it.
 */
class ShoppingCartDeliveryOtherOptionActivity : AppCompatActivity() {

    private val disposables = CompositeDisposable()
    private val items = ArrayList<DeliveryOptionItem>()
    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.otheroption_layout)
        findViewById<View>(R.id.otheroption_back).setOnClickListener(OtherOptionBackClickListener(this))
        list = findViewById(R.id.otheroption_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = OptionAdapter()
        findViewById<View>(R.id.otheroption_done).setOnClickListener { save() }
        disposables.add(
            ShoppingCartApiClient.getService().getCheckoutInfo(AppConfig.getShopId())
                .compose(composeWithScheduler())
                .subscribe({ response ->
                    items.clear()
                    response.data?.shippingTypeGroup?.deliveryTypeList.orEmpty().forEachIndexed { index, type ->
                        items.add(DeliveryOptionItem(type.name).also { it.index = index; it.type = type })
                    }
                    // An empty list shows one empty row.
                    if (items.isEmpty()) items.add(DeliveryOptionItem())
                    list.adapter?.notifyDataSetChanged()
                }, { it.printStackTrace() })
        )
    }

    private fun save() {
        val chosen = items.firstOrNull { it.type?.isSelected == true }?.type ?: return finish()
        disposables.add(
            ShoppingCartApiClient.getService().setDeliveryOption(AppConfig.getShopId(), DeliveryOptionRequest(chosen.id))
                .compose(composeWithScheduler())
                .subscribe({ finish() }, { it.printStackTrace() })
        )
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** A delivery option row: a radio button with the option's name. */
    private inner class OptionViewHolder(view: View) : DeliveryOptionViewHolder(view) {
        override fun bindData(item: DeliveryOptionItem) {
            val button = itemView as RadioButton
            button.text = item.name
            button.isChecked = item.type?.isSelected == true
            button.setOnClickListener {
                items.forEach { it.type?.isSelected = it === item }
                list.adapter?.notifyDataSetChanged()
            }
        }
    }

    private inner class OptionAdapter : RecyclerView.Adapter<DeliveryOptionViewHolder>() {
        override fun getItemViewType(position: Int): Int = when {
            items[position].type != null -> 0
            position == 0 -> 1
            else -> 2
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryOptionViewHolder = when (viewType) {
            0 -> OptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.otheroption_item, parent, false))
            1 -> EmptyDeliveryOptionViewHolder(View(parent.context))
            else -> PlaceholderDeliveryViewHolder(View(parent.context))
        }

        override fun onBindViewHolder(holder: DeliveryOptionViewHolder, position: Int) = holder.bindData(items[position])

        override fun getItemCount(): Int = items.size
    }
}
