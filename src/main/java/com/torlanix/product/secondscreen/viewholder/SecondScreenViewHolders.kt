/*
 * Binds each row type of the second screen to its views. Each holder looks up its views once, when
 * it is constructed. Its bind sets every view property it touches in every case, such as the
 * colour, the click listener or the visibility, so a recycled holder keeps nothing from its
 * previous item.
 */
package com.torlanix.product.secondscreen.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.click.BaseViewHolder
import app.util.ImageLoader
import com.torlanix.R
import com.torlanix.product.secondscreen.ProductPictureItem
import com.torlanix.product.secondscreen.RelatedCategoryItem
import com.torlanix.product.secondscreen.ReviewPreviewItem
import productitem.ProductLinkItem
import productitem.ProductTextItem

/** A text row of the second screen; one with a link shows in the link colour. */
class SecondScreenTextViewHolder(itemView: View) : BaseViewHolder<ProductTextItem>(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.viewholder_second_screen_text)

    override fun bind(item: ProductTextItem) {
        textView.text = item.text
        // A null or empty url gives the plain text colour; any other URL gives the link colour.
        val color = if (item.url.isNullOrEmpty()) R.color.second_screen_text else R.color.second_screen_link
        textView.setTextColor(ContextCompat.getColor(itemView.context, color))
    }
}

/** The shop category's link row. */
class SecondScreenLinkViewHolder(itemView: View) : BaseViewHolder<ProductLinkItem>(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.viewholder_second_screen_link_text)

    override fun bind(item: ProductLinkItem) {
        textView.text = item.text
    }
}

/** One picture of the description, the width of the list. */
class SecondScreenPictureViewHolder(itemView: View) : BaseViewHolder<ProductPictureItem>(itemView) {
    private val imageView: ImageView = itemView.findViewById(R.id.viewholder_second_screen_picture_image)

    override fun bind(item: ProductPictureItem) {
        // The image is loaded by URL into the holder's ImageView.
        ImageLoader.getInstance(itemView.context).showImage(imageView, item.url)
        // Set on every bind; a null onClick clears any listener left from an earlier item.
        imageView.setOnClickListener(item.onClick)
    }
}

/** The related-categories row: its title with their count. */
class SecondScreenRelatedCategoryViewHolder(itemView: View) : BaseViewHolder<RelatedCategoryItem>(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.viewholder_second_screen_related_category_text)

    override fun bind(item: RelatedCategoryItem) {
        // The count is the list size; for example, 3 categories format the string with 3.
        textView.text = itemView.context.getString(R.string.product_related_category, item.categories.size)
    }
}

/** The review summary: average rating and count, then the latest comments. */
class SecondScreenReviewViewHolder(itemView: View) : BaseViewHolder<ReviewPreviewItem>(itemView) {
    private val summaryView: TextView = itemView.findViewById(R.id.viewholder_second_screen_review_summary)
    private val commentsView: TextView = itemView.findViewById(R.id.viewholder_second_screen_review_comments)

    override fun bind(item: ReviewPreviewItem) {
        val preview = item.preview
        summaryView.text = itemView.context.getString(
            R.string.second_screen_review_summary, preview.averageRating, preview.count
        )
        // One comment per line; an empty list gives an empty text, which the next line hides.
        commentsView.text = preview.comments.joinToString("\n")
        commentsView.visibility = if (preview.comments.isEmpty()) View.GONE else View.VISIBLE
    }
}
