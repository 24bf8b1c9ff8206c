package databinding;

import android.view.View;
import androidx.gridlayout.widget.GridLayout;
import com.torlanix.R;

/** The views of the member zone's dashboard row (brivanor_dashboard_item), as view binding would give them. */
public final class MemberZoneDashboardBinding {
    public final GridLayout dashboardContainer;

    private MemberZoneDashboardBinding(View root) {
        dashboardContainer = root.findViewById(R.id.dashboard_container);
    }

    public static MemberZoneDashboardBinding bind(View root) {
        return new MemberZoneDashboardBinding(root);
    }
}
