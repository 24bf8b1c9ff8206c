package com.torlanix.search.result.orderv2

import android.content.Context
import androidx.appcompat.widget.AppCompatRadioButton
import model.SaleEvent

/** A row of the sort sheet (named by app.callbacks.ViewClickListener): the order it stands for. */
class OrderRadioButton(context: Context, val data: SaleEvent) : AppCompatRadioButton(context)
