package pointexchange;

import android.view.View;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.data.model.cytero.CyteRoListItem;

/** Shows one point-exchange coupon in its row; the row's button exchanges it through the presenter. */
public final class PointExchangeDelegate {

    public PointExchangePresenter presenter;

    /** [held]: the member already has the coupon. */
    public void bind(View row, CyteRoListItem coupon, boolean held) {
        ((TextView) row.findViewById(R.id.coupon_points_name)).setText(coupon.Name);
        row.findViewById(R.id.coupon_points_held).setVisibility(held ? View.VISIBLE : View.GONE);
        TextView button = row.findViewById(R.id.coupon_points_exchange);
        button.setText(row.getContext().getString(R.string.coupon_points_exchange,
                new java.math.BigDecimal(coupon.ExchangePoint).stripTrailingZeros().toPlainString()));
        button.setOnClickListener(v -> presenter.exchange(coupon));
    }
}
