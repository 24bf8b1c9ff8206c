package databinding;

import android.view.View;
import android.widget.TextView;
import com.torlanix.R;

/** The views of the member zone's delivery count row (member_zone_trades_order_item), as view binding would give them. */
public final class DeliveryCountBinding {
    public final TextView waitForShippingCount, shippingCount, deliveryCount, telriNexBtn;

    private DeliveryCountBinding(View root) {
        waitForShippingCount = root.findViewById(R.id.delivery_wait_count);
        shippingCount = root.findViewById(R.id.delivery_shipping_count);
        deliveryCount = root.findViewById(R.id.delivery_arrived_count);
        telriNexBtn = root.findViewById(R.id.delivery_orders_btn);
    }

    public static DeliveryCountBinding bind(View root) {
        return new DeliveryCountBinding(root);
    }
}
