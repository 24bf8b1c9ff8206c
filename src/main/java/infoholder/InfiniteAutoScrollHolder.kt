package infoholder

import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager

/** A row that shows an auto-turning pager (the album's photos); the screen pauses and restores it. */
interface InfiniteAutoScrollHolder {
    val viewPager: InfiniteAutoScrollViewPager?
}
