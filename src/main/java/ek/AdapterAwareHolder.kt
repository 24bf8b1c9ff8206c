package ek

import android.view.View
import android.widget.TextView

/**
 * A row holder whose text folds under a read-more link (se.BasketActionRunnable's
 * branch 2 shows the link only when the text's last line is cut): the adapter-aware holder with its
 * text view and its read-more view.
 */
abstract class AdapterAwareHolder<T>(itemView: View) : detailholder.AdapterAwareHolder<T>(itemView) {
    abstract fun contentTextView(): TextView

    abstract val readMoreView: Lazy<View>
}
