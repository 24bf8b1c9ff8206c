package com.torlanix.module.coupon.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import imageloader.ImageLoaderHelper

/**
 * The large picture screen (the `scheme_large_picture` link): the picture of the [IMAGE_URL] extra
 * on the whole screen; a tap leaves.
 */
class LargePictureActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val picture = ImageView(this)
        picture.setBackgroundColor(Color.BLACK)
        picture.scaleType = ImageView.ScaleType.FIT_CENTER
        picture.contentDescription = intent.getStringExtra(IMAGE_URL)
        ImageLoaderHelper.getInstance(this).load(picture, intent.getStringExtra(IMAGE_URL))
        picture.setOnClickListener(app.coupon.ViewClickListener(this, 0))
        setContentView(picture)
    }

    companion object {
        const val IMAGE_URL = "com.torlanix.base.utils.navigator.argument.provider.LargePictureArgumentProvider.ImageUrl"
    }
}
