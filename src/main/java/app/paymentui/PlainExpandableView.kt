/*
 * A PaymentExpandableView unchanged, for rows that use the base toggle and promotion behaviour as
 * they are.
 */
package app.paymentui

import android.content.Context
import android.util.AttributeSet

class PlainExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentExpandableView(context, attrs, defStyleAttr)
