/*
 * Two list rows, a section title and a bullet-point line. Each finds its one text view once when
 * it is built and sets that view's text from the model on every bind.
 */
package textviewholder

import android.view.View
import android.widget.TextView
import app.ui.click.BaseViewHolder
import com.torlanix.R
import textmodel.DottedTextModel
import textmodel.SimpleHeaderModel

/** A section title. */
class SimpleHeaderViewHolder(itemView: View) : BaseViewHolder<SimpleHeaderModel>(itemView) {
    /**
     * The lookup runs once per holder, so later binds reuse the view. The layout must contain this
     * id, or building the holder fails.
     */
    private val titleView: TextView = itemView.findViewById(R.id.viewholder_product_simple_header_title)

    override fun bind(item: SimpleHeaderModel) {
        titleView.text = item.title
    }
}

/** A bullet-point line. */
class DottedTextViewHolder(itemView: View) : BaseViewHolder<DottedTextModel>(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.viewholder_product_dotted_textview_text)

    override fun bind(item: DottedTextModel) {
        textView.text = item.text
    }
}
