package com.torlanix.product

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.util.ImageLoader

/**
 * The product page's toolbar: the page's picture as its custom view (beside the title, which stays
 * empty), and the close navigation.
 */
class ProductToolbarHelper(val appCompatActivity: AppCompatActivity, val toolbar: Toolbar?) {

    /** The toolbar's picture of the product. */
    val imageView: ImageView = ImageView(appCompatActivity).apply {
        adjustViewBounds = true
        visibility = View.GONE
    }

    /** Shows the picture at [url] in the toolbar. */
    fun loadImage(imageLoader: ImageLoader, url: String?) {
        if (url.isNullOrEmpty()) return
        imageView.visibility = View.VISIBLE
        imageLoader.displayImage(imageView, url)
    }

    /** Back to the toolbar of a page just opened: no title, the close icon, the picture as its custom view. */
    fun resetToolbar() {
        appCompatActivity.supportActionBar?.apply {
            title = ""
            setDisplayShowCustomEnabled(true)
            customView = imageView
            setDisplayHomeAsUpEnabled(true)
        }
        toolbar?.setNavigationOnClickListener { appCompatActivity.finish() }
    }
}
