package com.torlanix.cms.views

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cms.views.ClickDispatcher
import com.torlanix.data.model.cms.model.data.CmsPickItem

/**
 * A form field (for cms.views.ClickDispatcher / PickItemClickListener) that shows
 * the picked one of [pickItems]; a tap opens the picker dialog titled with the field's key
 * ([bindPicker]), and a pick closes it.
 */
class CmsPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var pickItems: List<CmsPickItem> = emptyList()
    var selectedId: String? = null
    var dialog: AlertDialog? = null

    /** Shows [items] for the field [key]; a tap opens the picker. */
    fun bindPicker(key: String, items: List<CmsPickItem>) {
        pickItems = items
        setOnClickListener(ClickDispatcher(0, this, key))
    }

    companion object {
        /** [item] was picked in [view]'s dialog: it shows and the dialog closes. */
        @JvmStatic
        fun onItemPicked(view: CmsPickerView, item: CmsPickItem) {
            view.selectedId = item.id
            view.text = item.name
            view.dialog?.dismiss()
        }
    }
}
