/*
 * Feeds a RecyclerView a list of coupon rows, optionally headed by a single key-in view.
 * headerCount sets the offset between adapter positions and items, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder all use it. With the key-in present, position 0 is the
 * header and position n shows items[n-1]. Rows are built in code and bound by child order, and a
 * shop coupon's Take button calls takeListener.
 */
package coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHelper;
import com.torlanix.data.model.cytero.CyteRoDetail;
import com.torlanix.data.model.cytero.CyteRoListItem;
import coupon.redeem.CouponKeyinLayout;
import coupon.res.CouponStrings;

import java.util.ArrayList;

/**
 * The coupon list's rows: the key-in box first when one is given, then one row per item (a shop
 * coupon, CyteRoListItem, with its Take button; a member's coupon, CyteRoDetail, by name).
 */
public final class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Takes a shop coupon (its row's Take button). */
    public interface TakeListener {
        void take(CyteRoListItem item);
    }

    public final Context context;
    public final AnalyticsHelper analyticsHelper;
    public final CouponKeyinLayout couponKeyin;
    /**
     * The list is raw, so it may hold both item types; anything else binds by its String.valueOf
     * text.
     */
    public ArrayList items = new ArrayList<>();
    public View.OnClickListener clickListener;
    public TakeListener takeListener;

    public CouponAdapter(Context context, AnalyticsHelper analyticsHelper, CouponKeyinLayout couponKeyin) {
        this.context = context;
        this.analyticsHelper = analyticsHelper;
        this.couponKeyin = couponKeyin;
    }

    private int headerCount() {
        return couponKeyin == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            // The same key-in instance serves as the header every time, and there is only one
            // header position.
            view = couponKeyin;
        } else {
            // Child 0 is the name and child 1 the Take button; onBindViewHolder reads them by
            // these indexes.
            LinearLayout row = new LinearLayout(context);
            row.addView(new TextView(context));
            row.addView(new Button(context));
            view = row;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < headerCount()) {
            return;
        }
        Object item = items.get(position - headerCount());
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView name = (TextView) row.getChildAt(0);
        Button take = (Button) row.getChildAt(1);
        if (item instanceof CyteRoListItem) {
            CyteRoListItem coupon = (CyteRoListItem) item;
            name.setText(coupon.Name);
            // Rows are recycled, so visibility is set again here after a non-shop item may have
            // hidden the button.
            take.setVisibility(View.VISIBLE);
            take.setText(coupon.IsCollected ? CouponStrings.coupon_taken : CouponStrings.coupon_take);
            // A collected coupon shows the taken label and cannot be tapped again.
            take.setEnabled(!coupon.IsCollected);
            // takeListener has to be set before a button is tapped.
            take.setOnClickListener(v -> takeListener.take(coupon));
        } else {
            name.setText(item instanceof CyteRoDetail ? ((CyteRoDetail) item).Name : String.valueOf(item));
            take.setVisibility(View.GONE);
        }
    }
}
