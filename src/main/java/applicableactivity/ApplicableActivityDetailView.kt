/*
 * Shows one applicable-activity row. On construction the view inflates its layout into itself and
 * keeps its tag, title and divider children; bind fills them from a
 * ProductApplicableActivityDetailModel, and can be called again whenever the row shows another
 * model. Listener is declared for taps on an activity, but this view sets no click handler itself.
 */
package applicableactivity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.R
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel

/** One applicable activity of a sale page: its kind tag and title, with a divider unless it is the last. */
class ApplicableActivityDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Receives a tap on an activity. */
    interface Listener {
        fun onApplicableActivityClick(model: ProductApplicableActivityDetailModel)
    }

    private val tagView: TextView
    private val titleView: TextView
    private val divider: View

    init {
        orientation = VERTICAL
        // Passing true attaches the inflated children to this LinearLayout, so the findViewById
        // calls below can find them; orientation is set first so they stack vertically.
        LayoutInflater.from(context).inflate(R.layout.view_product_applicable_activity_detail, this, true)
        tagView = findViewById(R.id.applicable_activity_detail_tag)
        titleView = findViewById(R.id.applicable_activity_detail_title)
        divider = findViewById(R.id.applicable_activity_detail_divider)
    }

    fun bind(model: ProductApplicableActivityDetailModel, isLast: Boolean) {
        tagView.text = model.tagText
        // A null or empty tag is set GONE, not just blanked, so the title takes its space with no
        // gap.
        tagView.visibility = if (model.tagText.isNullOrEmpty()) GONE else VISIBLE
        titleView.text = model.title
        // Only the last row hides its divider, so no line trails the list.
        divider.visibility = if (isLast) GONE else VISIBLE
    }
}
