/*
 * Dialog that lists delivery periods under a title and builds its views from a layout in onCreate.
 * Picking a row first dismisses the dialog and then passes that option to the caller's listener.
 */
package sg

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.CartResourceIds
import app.res.LayoutIds
import com.torlanix.base.views.custom.MaxHeightRecyclerView
import option.DeliveryPeriodOption

class PeriodDropdownDialog(
    context: Context,
    val title: String,
    val periodList: List<DeliveryPeriodOption>,
    private val onPeriodSelectedListener: (DeliveryPeriodOption) -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(context).inflate(LayoutIds.shoppingcart_dropdown_dialog, null))

        findViewById<TextView>(CartResourceIds.shoppingcart_dropdown_dialog_title).text = title
        val periodRecyclerView = findViewById<MaxHeightRecyclerView>(CartResourceIds.shoppingcart_dropdown_dialog_list).apply {
            // Caps the list at half the screen height so long lists scroll; for example, a 2000 px
            // tall display gives a 1000 px limit.
            setMaxHeightPx((context.resources.displayMetrics.heightPixels * 0.5).toInt())
            // Wraps the caller's listener so the dialog closes before the selection is reported.
            adapter = PeriodAdapter(periodList, onPeriodSelectedListener = { item ->
                this@PeriodDropdownDialog.dismiss()
                onPeriodSelectedListener.invoke(item)
            })
            layoutManager = LinearLayoutManager(context)
        }
        val selectedPosition = periodList.indexOfFirst { it.isSelected }
        // indexOfFirst returns -1 when nothing is selected, and index 0 is already in view, so
        // only later positions need a scroll.
        if (selectedPosition > 0) {
            periodRecyclerView.scrollToPosition(selectedPosition)
        }
        findViewById<TextView>(CartResourceIds.shoppingcart_dropdown_dialog_close)
            .setOnClickListener(quanelor.VerifyCodeClickListener(this, 2))
    }
}
