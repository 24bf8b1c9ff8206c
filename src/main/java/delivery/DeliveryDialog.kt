package delivery

import androidx.fragment.app.FragmentActivity
import com.torlanix.product.ProductBottomSheetDialog

/** The product page's payment-and-delivery sheet; its content is a [DeliveryView]. */
class DeliveryDialog(context: FragmentActivity) : ProductBottomSheetDialog(context)
