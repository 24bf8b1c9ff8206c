package jg

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.res.StringResources
import java.math.BigDecimal

/**
 * Asks how many points to use (at most the usable ones); OK reports (all used?, points, their
 * value in the points' rate).
 */
class LoyaltyPointDetailDialog(
    context: Context,
    private val data: LoyaltyPointData,
    private val callback: (Boolean, BigDecimal, BigDecimal) -> Unit,
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(data.checkoutPoints.toPlainString())
        }
        val ok = Button(context).apply { setText(StringResources.shoppingcart_loyalty_point_apply) }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(ok)
        })
        ok.setOnClickListener(app.brivanor.cardmanager.CardClickListener(this, 1))
    }

    private lateinit var input: EditText

    /** The points field (app.listeners2.ActionClickListener clears and focuses it). */
    fun getInputEditText(): EditText = input

    /** What the dialog reports (app.listeners2.VerifyActionClickListener's last branch calls it). */
    val onResult: (Boolean, BigDecimal, BigDecimal) -> Unit get() = callback

    /** The points asked for in [text] (at most the usable ones) and their value in the points' rate. */
    fun validateInput(text: String): Pair<BigDecimal, BigDecimal> {
        val points = (text.toBigDecimalOrNull() ?: BigDecimal.ZERO).min(data.usablePoints).max(BigDecimal.ZERO)
        val price = if (data.usablePoints.signum() == 0) BigDecimal.ZERO
        else data.usableDiscountPrice.multiply(points).divide(data.usablePoints, 0, java.math.RoundingMode.DOWN)
        return points to price
    }

    /** OK: reports the points asked for (app.brivanor.cardmanager.CardClickListener's branch 1). */
    fun handleClick() {
        val (points, price) = validateInput(input.text.toString())
        dismiss()
        callback(points.compareTo(data.usablePoints) == 0, points, price)
    }
}
