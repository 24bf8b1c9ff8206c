/*
 * Shows a single text view holding the back-icon string; its tap is handled by ActionClickListener
 * with this activity and mode 2.
 */
package com.torlanix.module.promotion.ui.v3

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torlanix.R

/** The promotion page's host (app.category.ui.ActionClickListener mode 2): its back control closes it. */
class PromoteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setText(R.string.icon_common_back)
            setOnClickListener(app.category.ui.ActionClickListener(this@PromoteActivity, 2))
        })
    }
}
