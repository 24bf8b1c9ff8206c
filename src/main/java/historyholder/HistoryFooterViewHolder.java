/*
 * Holder for the list footer, which shows the time the list was updated.
 */
package historyholder;

import android.view.View;
import android.widget.TextView;

/** The footer's holder: the update time text. */
public final class HistoryFooterViewHolder extends HistoryViewHolder {
    public final TextView updateTimeText;

    public HistoryFooterViewHolder(View itemView) {
        super(itemView);
        // The text view is looked up once here, so binding can set the text without searching the
        // view again.
        updateTimeText = itemView.findViewById(com.torlanix.R.id.tv_coupon_history_item_footer_time);
    }
}
