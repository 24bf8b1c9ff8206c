package historyholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A holder of the coupon history list. */
public class HistoryViewHolder extends RecyclerView.ViewHolder {
    public HistoryViewHolder(View itemView) {
        super(itemView);
    }
}
