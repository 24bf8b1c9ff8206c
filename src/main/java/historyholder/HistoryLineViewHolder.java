/*
 * Holder for divider rows; it adds nothing to the base holder and uses the row view as given.
 */
package historyholder;

import android.view.View;

/** A divider line's holder. */
public final class HistoryLineViewHolder extends HistoryViewHolder {
    public HistoryLineViewHolder(View itemView) {
        super(itemView);
    }
}
