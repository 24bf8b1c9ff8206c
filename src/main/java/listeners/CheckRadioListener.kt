package listeners

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torlanix.px.telremex.PxTelreMexMainFragment
import com.torlanix.px.telremex.data.ServicePageWrapper

/** The service drop-down's choice under SalePageTabsBinder's name: [ServiceSelectedLambda]. */
class CheckRadioListener(
    fragment: PxTelreMexMainFragment,
    viewPager: ViewPager2,
    services: List<ServicePageWrapper>,
    headerView: View,
) : (ServicePageWrapper) -> Unit by ServiceSelectedLambda(fragment, viewPager, services, headerView)
