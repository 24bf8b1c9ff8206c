/*
 * Abstract ConstraintLayout base for checkout views that adds no members and passes context,
 * attributes and default style straight to the superclass.
 */
package app.shoppingcart.checkout

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

@StabilityInferred(parameters = 1)
public abstract class BaseCheckoutLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr)
