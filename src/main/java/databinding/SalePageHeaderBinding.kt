package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.torlanix.R

/** The PX category page's service header (sale_page_header): its top row and the start and end times. */
class SalePageHeaderBinding private constructor(val root: View) {
    val topLayout: View = root.findViewById(R.id.sale_page_header_top)
    val tvStartTime: TextView = root.findViewById(R.id.sale_page_header_start_time)
    val tvEndTime: TextView = root.findViewById(R.id.sale_page_header_end_time)

    companion object {
        fun inflate(inflater: LayoutInflater) = SalePageHeaderBinding(inflater.inflate(R.layout.sale_page_header, null, false))
    }
}
