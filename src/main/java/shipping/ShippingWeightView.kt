package shipping

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A cart's shipping weight; a tap opens the weight page (MultiActionClickListener's weight branch). */
class ShippingWeightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun bind(profile: ShippingWeightProfile) {
        text = "${profile.weight ?: ""} ${profile.weightUnit.orEmpty()}".trim()
        setOnClickListener(app.ui.shared.MultiActionClickListener(1, profile, this))
    }
}
