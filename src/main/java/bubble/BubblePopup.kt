package bubble

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.torlanix.R

/** A hint bubble in a popup window, shown beside an anchor. */
class BubblePopup(context: Context) {
    val popupWindow: PopupWindow = PopupWindow(
        LayoutInflater.from(context).inflate(R.layout.checkout_bubble_hint, null),
        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
    )

    /** Called when the bubble is tapped to hide it. */
    var hideListener: (() -> Unit)? = null

    var anchor: View? = null
        private set

    init {
        popupWindow.contentView.setOnClickListener { hideListener?.invoke() }
    }

    fun attachTo(anchor: View) {
        this.anchor = anchor
    }
}
