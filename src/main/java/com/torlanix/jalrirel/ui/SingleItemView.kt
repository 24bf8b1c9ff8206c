package com.torlanix.jalrirel.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import app.cart.viewmodel.ProductItem

/** A product row of a staff-board work (named by app.callbacks.ViewClickListener): the product it shows. */
class SingleItemView(context: Context, val data: ProductItem) : AppCompatTextView(context)

/** Another name for the work's product list (app.callbacks.ViewClickListener's last branch). */
typealias StaffBoardSingleItemList = SingleItemListView
