/*
 * Binds an AlbumDetailItem's album to the row's texts. On every bind it replaces the pager's
 * adapter with a PhotoAdapter over the album's photo URLs. Scheme-relative URLs get https: in
 * front before paging. The pager is exposed as the holder's viewPager.
 */
package infomodule.detail.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.infomodule.detail.AlbumDetailItem
import app.infomodule.detail.InfoModuleItem
import app.util.ImageLoader
import app.util.StringUtils
import com.torlanix.module.infomodule.R
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager
import infoholder.InfiniteAutoScrollHolder
import infomodule.detail.InfoModuleBaseViewHolder

/**
 * Shows an album: title, date, subtitle and its photos in a pager that turns by itself while
 * there is more than one photo.
 */
class InfoModuleAlbumViewHolder(itemView: View) : InfoModuleBaseViewHolder<AlbumDetailItem>(itemView), InfiniteAutoScrollHolder {

    val title: TextView = itemView.findViewById(R.id.infomodule_detail_title_txt)
    val publishDate: TextView = itemView.findViewById(R.id.infomodule_detail_post_date_txt)
    val subtitle: TextView = itemView.findViewById(R.id.infomodule_detail_subtitle_txt)
    override val viewPager: InfiniteAutoScrollViewPager = itemView.findViewById(R.id.infomodule_detail_album_pager)

    /**
     * The cast is unchecked, so binding any other InfoModuleItem throws ClassCastException.
     */
    override fun bind(data: InfoModuleItem) {
        val album = (data as AlbumDetailItem).mAlbumDetailData
        title.text = StringUtils.nullToEmpty(album.title)
        // The localized label is joined directly in front of the date, with no separator added
        // here.
        publishDate.text = itemView.context.getString(R.string.infomodule_update_date) + StringUtils.nullToEmpty(album.publishedDate)
        subtitle.text = StringUtils.nullToEmpty(album.subtitle)
        val photos = album.picList.orEmpty().map { if (it.startsWith("//")) "https:$it" else it }
        viewPager.adapter = PhotoAdapter(photos)
        // With zero or one photo the auto-scroll is stopped, so a recycled row that last showed a
        // longer album does not keep turning.
        if (photos.size > 1) viewPager.startAutoScroll() else viewPager.stopAutoScroll()
    }

    /** One page per photo. */
    private class PhotoAdapter(private val photos: List<String>) : PagerAdapter() {
        override fun getCount(): Int = photos.size

        /**
         * Each page object is the ImageView itself, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, page: Any): Boolean = view === page

        /**
         * Builds a new image view for each page and adds it to the container, filling it. The view
         * is returned as the page's key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            ImageLoader.getInstance(container.context).showImage(image, photos[position])
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return image
        }

        /**
         * Removes the view that instantiateItem added; otherwise pages would pile up in the
         * container.
         */
        override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
            container.removeView(page as View)
        }
    }
}
