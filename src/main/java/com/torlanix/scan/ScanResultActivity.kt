/*
 * Shows the product the server finds for a scanned code: the code from the route arguments stays
 * on top, and below it either the product's title and price or a status message. Two Compose
 * states hold the page's data, a coroutine started in onCreate fills them, and each change redraws
 * the content.
 */
package com.torlanix.scan

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import api.coroutines.ScanResultFetch
import com.torlanix.R
import com.torlanix.base.router.args.ScanResultActivityArgs
import com.torlanix.data.model.scan.ScanResultData
import kotlinx.coroutines.launch
import scan.ScanResultLayoutLambda
import theme.Springboard

/**
 * The scan result: the server's product for the scanned code
 * ([ScanResultFetch]) under the bar of [ScanResultLayoutLambda] (back; confirm returns RESULT_OK).
 */
class ScanResultActivity : AppCompatActivity() {

    /**
     * Null until the fetch returns a product; while it is null, the message is shown instead.
     */
    private val result = mutableStateOf<ScanResultData.Data?>(null)
    private val message = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = ScanResultActivityArgs.fromBundle(intent.extras)
        val bar = Springboard(Color.White, Color(0xFF333333))
        setContent {
            Column {
                ScanResultLayoutLambda(bar)()
                Column(Modifier.padding(16.dp)) {
                    Text(args.barcode)
                    val product = result.value
                    if (product != null) {
                        Text(product.title)
                        Text(product.price)
                    } else {
                        Text(message.value)
                    }
                }
            }
        }
        // Runs in the activity's lifecycle scope, so the fetch is cancelled when the activity is
        // destroyed. An answer without data shows the server's message, or the not-found text when
        // that message is null too; any thrown exception shows the not-found text.
        lifecycleScope.launch {
            message.value = getString(R.string.scan_result_loading)
            try {
                val answer = ScanResultFetch(app.shopconfig.AppConfig.getShopId(), args.barcode).fetch()
                result.value = answer.data
                if (answer.data == null) message.value = answer.message ?: getString(R.string.scan_result_not_found)
            } catch (e: Exception) {
                message.value = getString(R.string.scan_result_not_found)
            }
        }
    }
}
