/*
 * Dialog button handler that finishes the activity hosting the given fragment; if the fragment has
 * no activity, the click does nothing.
 */
package io

import android.content.DialogInterface
import com.torlanix.storestock.result.StoreStockQueryResultFragment

/**
 * 調用此 Listener 會關閉 Activity
 */
class CloseActivityListener(private val fragment: StoreStockQueryResultFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.activity?.finish()
    }
}
